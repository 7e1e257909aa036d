/*
 * Creates placeholder error types: the static initializer prepares an unknown class, two shared
 * error types and a set of error modules, and the create methods chain so that a reason becomes an
 * ErrorConstructor and then an ErrorTypeWithConstructor backed by a SimpleErrorType. isError
 * recognises these placeholders.
 */
package app.types.errors;

import dl.w0_2;

import el.q_2;

import app.types.errors.g_2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import mk.f_2;

import ni.w_2;

import oj.k_2;
import oj.m0_2;

public final class ErrorTypes {
    public static final ErrorTypes instance = new ErrorTypes();
    public static final ErrorKind unknownKind = ErrorKind.UNKNOWN;
    public static final ErrorClassType unknownClass;
    public static final ErrorTypeWithConstructor cyclicSupertypes;
    public static final ErrorTypeWithConstructor errorPropertyType;
    public static final Set<m0_2> errorModules;

    static {
        String name = String.format(ErrorEntityKind.ERROR_CLASS.getDebugText(), "unknown class");
        f_2 className = f_2.k(name);
        unknownClass = new ErrorClassType(className);
        cyclicSupertypes = createErrorTypeForKind(ErrorTypeReason.CYCLIC_SUPERTYPES);
        errorPropertyType = createErrorTypeForKind(ErrorTypeReason.ERROR_PROPERTY_TYPE);
        errorModules = q_2.D(new ErrorEntry());
    }
    
    public ErrorTypes() {
        super();
    }
    
    public static final SimpleErrorType createErrorType(g_2 kind, boolean debugMessage, String... formatParams) {
        // debugMessage picks DebugErrorType over SimpleErrorType; each factory hands on a fresh
        // copy of the format parameters made by Arrays.copyOf.
        return debugMessage ? new DebugErrorType(kind, Arrays.copyOf(formatParams, formatParams.length))
                : new SimpleErrorType(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final SimpleErrorType createSimpleErrorType(g_2 kind, String... formatParams) {
        return createErrorType(kind, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final ErrorTypeWithConstructor createErrorTypeForKind(ErrorTypeReason kind, String... formatParams) {
        // The arguments list is the w_2.l value, and the same parameters go to both the
        // constructor and the type.
        w_2 arguments = w_2.l;
        String[] params = Arrays.copyOf(formatParams, formatParams.length);
        return createErrorTypeWithArguments(kind, arguments, createErrorConstructor(kind, Arrays.copyOf(params, params.length)),
                Arrays.copyOf(params, params.length));
    }

    public static ErrorConstructor createErrorConstructor(ErrorTypeReason kind, String... formatParams) {
        return new ErrorConstructor(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static ErrorTypeWithConstructor createErrorTypeWithArguments(ErrorTypeReason kind, List arguments, w0_2 constructor,
            String... formatParams) {
        // The wrapped simple type uses ERROR_TYPE_SCOPE with the constructor's string form as its
        // parameter, and the boolean argument is passed as false.
        return new ErrorTypeWithConstructor(constructor, createSimpleErrorType(g_2.ERROR_TYPE_SCOPE, constructor.toString()), kind,
                arguments, false, Arrays.copyOf(formatParams, formatParams.length));
    }
    
    public static final boolean isError(k_2 $this$isError) {
        // Null is not an error; otherwise a type counts when it is an ErrorClassType, when c_5()
        // returns one, or when errorModules contains it.
        return $this$isError != null && ($this$isError instanceof ErrorClassType
                || $this$isError.c_5() instanceof ErrorClassType || errorModules.contains($this$isError));
    }
}
