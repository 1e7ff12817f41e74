/*
 * Device temperature states normal, warning and overheat, with their wire text in annotations,
 * plus an unannotated Unknown.
 */
package com.pritabex.camy.api;

public enum TemperatureState {
    Unknown,
    @com.google.gson.annotations.SerializedName("normal") Normal,
    @com.google.gson.annotations.SerializedName("warning") Warning,
    @com.google.gson.annotations.SerializedName("overheat") Overheat;
}
