/*
 * The command item that resets the camera's Wi-Fi to its own name and password: wifi_reset, with
 * no value. The first commit names no such item (its reply goes to WifiResetDoneAction), so the
 * name is the one the app and the camera stand-in agree on.
 */
package com.pritabex.camy.api;

public final class WifiResetItem implements ItemValue<Object> {

    public static final WifiResetItem INSTANCE = new WifiResetItem();

    @Override
    public String getItemName() {
        return "wifi_reset";
    }

    @Override
    public Object getValue() {
        return null;
    }
}
