/*
 * Writes an enum constant as the string the camera expects: the name in its SerializedName
 * annotation, or the constant's own name when it has none.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;

public final class EnumToStringConverter implements retrofit2.Converter<Enum<?>, String> {

    public static final EnumToStringConverter INSTANCE = new EnumToStringConverter();

    @Override
    public String convert(Enum<?> value) throws java.io.IOException {
        try {
            SerializedName name = value.getDeclaringClass().getField(value.name()).getAnnotation(SerializedName.class);
            return name != null ? name.value() : value.name();
        } catch (NoSuchFieldException e) {
            return value.name();
        }
    }
}
