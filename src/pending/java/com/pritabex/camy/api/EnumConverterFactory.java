/*
 * Supplies EnumToStringConverter.INSTANCE from c for any type that is an enum Class.
 */
package com.pritabex.camy.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class EnumConverterFactory extends vc.f_2.a_2 {
    @Override
    public vc.f_2<Enum<?>, String> c(Type type, Annotation[] annotations, vc.v_2 retrofit) {
        // Every other type gets null, including parameterized types, because they are not Class
        // instances.
        return type instanceof Class && ((Class) type).isEnum() ? EnumToStringConverter.INSTANCE : null;
    }
}
