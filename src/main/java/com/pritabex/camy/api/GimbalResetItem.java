/*
 * An item named gimbal_reset (a command with no value) whose getValue is always null. INSTANCE and VALUE_INSTANCE are separate objects of the same field-less class.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.api.ItemValue;

public final class GimbalResetItem implements ItemValue {

    public static final GimbalResetItem INSTANCE = new GimbalResetItem();

    @Override
    public String getItemName() {
        return "gimbal_reset";
    }

    @Override
    public Object getValue() {
        return null;
    }

    public static final GimbalResetItem VALUE_INSTANCE = new GimbalResetItem();

}
