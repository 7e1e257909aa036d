/*
 * Turns log calls into a formatted message plus a caller prefix and hands both to the subclass's
 * write. log builds the message from the format and its args, appends the throwable's stack trace,
 * or uses the trace alone when the message is empty. It then walks the current call stack past the
 * logging classes to find the caller. From that frame it builds "SimpleClass:method:line:", adds
 * the tag when one is given, and passes the result to write as its tag argument.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import log.LogPriority;
import logging.Logger;

import logs.LoggerRegistry;
import logs.LogTarget;

import runtime.Intrinsics;

import text.RegexPattern;
import text.StringUtils;

public abstract class BaseLogTree implements LogTarget {
    public static final BaseLogTreeCompanion Companion;
    public static final RegexPattern stackTraceRegex;
    public final List<String> ignoredClassNames;

    static {
        Companion = new BaseLogTreeCompanion();
        // Strips trailing $digit segments from class names, e.g. "Screen$1$2" becomes "Screen",
        // while "Screen$onClick$1" becomes "Screen$onClick".
        stackTraceRegex = new RegexPattern("(\\$\\d+)+$");
    }

    public BaseLogTree() {
        new ThreadLocal<>();
        // Frames from these classes are skipped, so the prefix names the code that called the
        // logger and not the logging machinery.
        this.ignoredClassNames = CollectionsKt.listOf(new String[]{Logger.class.getName(), Logger.class.getName().concat("Kt"), Logger.class.getName().concat("$DefaultImpls"), LoggerRegistry.class.getName(), BaseLogTree.class.getName(), CrashlyticsLogTree.class.getName(), UnimplementedLogTree.class.getName(), TagFilteredLogTree.class.getName()});
    }

    public static String stackTraceToString(Throwable th) {
        // Captures the full printed stack trace, including causes, as one string; 256 is only the
        // starting buffer size.
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        th.printStackTrace(printWriter);
        printWriter.flush();
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkExpression(stringWriter2, "sw.toString()");
        return stringWriter2;
    }

    @Override
    public void log(LogPriority priority, String message, String tag, Throwable th, Object... args) {
        String prefix;
        Intrinsics.checkParameter(priority, "priority");
        Intrinsics.checkParameter(message, "message");
        Intrinsics.checkParameter(args, "args");
        // An empty message with no throwable is dropped silently; with a throwable, the trace
        // becomes the whole message.
        if (message.length() == 0) {
            if (th == null) {
                return;
            }
            message = stackTraceToString(th);
        } else {
            // Formatting runs only when args are given, so a message containing a bare % and no
            // args is passed through as it is.
            if (args.length != 0) {
                Object[] copyOf = Arrays.copyOf(args, args.length);
                message = String.format(message, Arrays.copyOf(copyOf, copyOf.length));
                Intrinsics.checkExpression(message, "format(this, *args)");
            }
            if (th != null) {
                message = message + "\n" + stackTraceToString(th);
            }
        }
        // A fresh Throwable records the current call stack innermost-first, so the first frame not
        // in the ignored list is the nearest real caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkExpression(stackTrace, "Throwable().stackTrace");
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!this.ignoredClassNames.contains(stackTraceElement.getClassName())) {
                String className = stackTraceElement.getClassName();
                Intrinsics.checkExpression(className, "element.className");
                String simpleName = StringUtils.substringAfterLast(className, ".");
                String replaceAll = stackTraceRegex.nativePattern.matcher(simpleName).replaceAll("");
                Intrinsics.checkExpression(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
                String str = replaceAll + ':' + stackTraceElement.getMethodName() + ':' + stackTraceElement.getLineNumber() + ':';
                if (tag == null) {
                    prefix = str;
                } else {
                    prefix = str + "TAG:" + tag + ' ';
                }
                write(priority, message, prefix, th);
                return;
            }
        }
        // Reached only when every frame belongs to an ignored class.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public abstract void write(LogPriority priority, String message, String tag, Throwable th);

    public static final class BaseLogTreeCompanion {
    }
}
