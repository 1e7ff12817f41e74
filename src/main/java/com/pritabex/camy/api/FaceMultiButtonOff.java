/*
 * An item named "face_multi_button_off" whose value is always null, which is also a Gson
 * ObjectConstructor. Three shared instances, PRIMARY, SECONDARY and TERTIARY, are built with the
 * no-argument constructor.
 */
package com.pritabex.camy.api;

import java.util.ArrayDeque;

public class FaceMultiButtonOff implements ItemValue, com.google.gson.internal.ObjectConstructor {

    public static final FaceMultiButtonOff PRIMARY = new FaceMultiButtonOff();

    public static final FaceMultiButtonOff SECONDARY = new FaceMultiButtonOff();

    public static final FaceMultiButtonOff TERTIARY = new FaceMultiButtonOff();

    public FaceMultiButtonOff() {
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty ArrayDeque.
        return new ArrayDeque<>();
    }

    public FaceMultiButtonOff(com.google.gson.internal.ConstructorConstructor config) {
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String getItemName() {
        return "face_multi_button_off";
    }
}
