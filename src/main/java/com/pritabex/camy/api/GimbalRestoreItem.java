/*
 * An item named gimbal_restore that is also a Gson ObjectConstructor. It holds no state and
 * returns null from getValue; construct() returns a new LinkedHashSet on every call.
 */
package com.pritabex.camy.api;

import java.util.LinkedHashSet;

public class GimbalRestoreItem implements ItemValue, com.google.gson.internal.ObjectConstructor {
    /**
     * DEFAULT and EMPTY_INSTANCE are separate instances, and equals is not overridden, so
     * comparing them with == or equals gives false.
     */
    public static final GimbalRestoreItem DEFAULT = new GimbalRestoreItem();
    public static final GimbalRestoreItem EMPTY_INSTANCE = new GimbalRestoreItem();
    public static GimbalRestoreItem cached;

    public GimbalRestoreItem() {
    }

    public GimbalRestoreItem(com.google.gson.internal.ConstructorConstructor factory) {
    }

    @Override
    public Object construct() {
        return new LinkedHashSet<>();
    }

    @Override
    public String getItemName() {
        return "gimbal_restore";
    }

    @Override
    public Object getValue() {
        return null;
    }
}
