/*
 * Runtime cast checks for function and map types, throwing ClassCastException messages that name
 * the expected type. checkFunctionArity confirms an object is a function of a given arity.
 * asMutableMap rejects MappedMarker objects before casting. Both send failures through
 * throwClassCast, which builds the message and passes the exception to
 * Intrinsics.sanitizeStackTrace before throwing.
 */
package kotlin.jvm.internal;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public class CastUtils {

    /**
     * Null passes through unchanged. The arity comes from getArity when the object implements
     * FunctionWithArity, otherwise from the first FunctionN interface it implements; if none
     * matches it stays -1, which fails any non-negative arity. Example: a Function1 checked with
     * arity 2 gives 1 != 2 and throws "... cannot be cast to kotlin.jvm.functions.Function2".
     */
    public static Object checkFunctionArity(Object obj, int arity) {
        if (obj == null) return obj;

        // throwClassCast always throws, so a non-FunctionBase object never reaches the arity
        // checks.
        if (!(obj instanceof Function))
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);

        int functionArity = -1;
        // Checked first, so a self-reported arity wins over any FunctionN interface the object
        // also implements.
        if (obj instanceof FunctionWithArity) {
            functionArity = ((FunctionWithArity) obj).getArity();
        }
        else if (obj instanceof Function0) {
            functionArity = 0;
        }
        else if (obj instanceof Function1) {
            functionArity = 1;
        }
        else if (obj instanceof Function2) {
            functionArity = 2;
        }
        else if (obj instanceof Function3) {
            functionArity = 3;
        }
        else if (obj instanceof Function4) {
            functionArity = 4;
        }
        else if (obj instanceof Function5) {
            functionArity = 5;
        }
        else if (obj instanceof Function6) {
            functionArity = 6;
        }
        else if (obj instanceof Function7) {
            functionArity = 7;
        }
        else if (obj instanceof Function8) {
            functionArity = 8;
        }
        else if (obj instanceof Function9) {
            functionArity = 9;
        }
        else if (obj instanceof Function10) {
            functionArity = 10;
        }
        else if (obj instanceof Function11) {
            functionArity = 11;
        }
        else if (obj instanceof Function12) {
            functionArity = 12;
        }
        else if (obj instanceof Function13) {
            functionArity = 13;
        }
        else if (obj instanceof Function14) {
            functionArity = 14;
        }
        else if (obj instanceof Function15) {
            functionArity = 15;
        }
        else if (obj instanceof Function16) {
            functionArity = 16;
        }
        else if (obj instanceof Function17) {
            functionArity = 17;
        }
        else if (obj instanceof Function18) {
            functionArity = 18;
        }
        else if (obj instanceof Function19) {
            functionArity = 19;
        }
        else if (obj instanceof Function20) {
            functionArity = 20;
        }
        else if (obj instanceof Function21) {
            functionArity = 21;
        }
        else if (obj instanceof Function22) {
            functionArity = 22;
        }

        if (!(functionArity == arity))
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);

        return obj;
    }

    /**
     * MappedMarker objects are rejected even if they implement Map. A null passes the marker test
     * and is returned as null. Any other non-Map value fails the cast, and that exception is
     * sanitized and rethrown.
     */
    public static Map asMutableMap(Object obj) {
        if (obj instanceof KMappedMarker) throwClassCast(obj, "kotlin.collections.MutableMap");
        try {
            return (Map) obj;
        } catch(ClassCastException e) {
            Intrinsics.sanitizeStackTrace(e, CastUtils.class.getName());
            throw e;
        }
    }

    public static void throwClassCast(Object obj, String expectedType) {
        // Example: an Integer checked for arity 1 gives "java.lang.Integer cannot be cast to
        // kotlin.jvm.functions.Function1"; a null object is named "null".
        String message = (obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + expectedType;
        ClassCastException exception = new ClassCastException(message);
        Intrinsics.sanitizeStackTrace(exception, CastUtils.class.getName());
        throw exception;
    }

}
