/*
 * Tree of named text style nodes whose keys, read from the root down, form the path used to look
 * up configured styles. Each node resolves the TextStyleRepository lazily from the container.
 * resolveStyle merges caller-supplied styles with the one configured at the node's path into a
 * TextStyleSpec.
 */
package app.textstyle;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration;

import di.AppContainer;

import java.util.ArrayList;
import java.util.Arrays;

import core.Lazy;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import registration.Parameters;

import resolution.DependencyResolver;

import functions.ResultSupplier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.common.ServiceLocator;

import kotlin.reflect.KClass;

public abstract class TextStyleNode {
    /**
     * Deferred so that building the node tree does not need the repository to be registered yet.
     */
    public final Lazy repository;
    /**
     * Null marks a root; collectPath stops climbing there.
     */
    public final TextStyleNode parent;

    public abstract String getKey();

    public TextStyleNode(TextStyleNode parent) {
        this.parent = parent;
        DependencyResolver qScope = AppContainer.get();
        Object[] args = new Object[0];
        Object param = Unit.INSTANCE;
        // The repository is looked up from the root scope on first use.
        this.repository = new Lazy<>(
                new ResultSupplier() {
                    @Override
                    public final Object invoke() {
                        KClass qclass = Reflection.getOrCreateKotlinClass(TextStyleRepository.class);
                        DependencyResolver scope = qScope;
                        return ServiceLocator.resolve(scope.resolve(qclass, param, new Parameters(Arrays.copyOf(args, args.length))));
                    }
                });
    }

    public final ArrayList collectPath(String extraSubKey) {
        ArrayList keys = new ArrayList<>();
        TextStyleNode parentNode = parent;
        if (parentNode != null) {
            // Ancestors are asked with null so only this node appends the extra key. Example: a
            // TitleStyle under TopBarStyle gives the root's key, then "topBar", "title", then the
            // extra key if one is given.
            keys.addAll(parentNode.collectPath(null));
        }
        keys.add(getKey());
        if (extraSubKey != null) {
            keys.add(extraSubKey);
        }
        return keys;
    }

    /**
     * Result order: the configured style for this node's path plus str comes first, then the
     * styles of each spec in the order given. With no specs and nothing configured, the list is
     * empty and only textStyleId is carried.
     */
    public final TextStyleSpec resolveStyle(String str, TextStyleSpec.TextStyleIds textStyleId, TextStyleSpec... specs) {
        Intrinsics.checkNotNullParameter(textStyleId, "textStyle");

        Iterable specList = (Iterable) ArraysKt.asIterable(specs);
        ArrayList allStyles = new ArrayList<>();
        for (TextStyleSpec spec : (Iterable<TextStyleSpec>) specList) {
            CollectionsKt.addAll(allStyles, (Iterable) spec.styles);
        }
        ArrayList styles = (ArrayList) CollectionsKt.toMutableList(allStyles);
        TextStyleConfiguration.TextStyle style = ((TextStyleRepository) repository.getValue()).findTextStyle(collectPath(str));
        // The style configured for this node's path goes before the given ones.
        if (style != null) {
            styles.add(0, style);
        }
        return new TextStyleSpec(textStyleId, styles);
    }
}
