/*
 * Supplies EnumToStringConverter.INSTANCE from c for any type that is an enum Class.
 */
package com.pritabex.camy.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class EnumConverterFactory extends retrofit2.Converter.Factory {
    @Override
    public retrofit2.Converter<Enum<?>, String> stringConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        // Every other type gets null, including parameterized types, because they are not Class
        // instances.
        return type instanceof Class && ((Class) type).isEnum() ? EnumToStringConverter.INSTANCE : null;
    }
}
