/*
 * Device temperature states normal, warning and overheat, with their wire text in annotations,
 * plus an unannotated Unknown.
 */
package com.pritabex.camy.api;

public enum TemperatureState {
    Unknown,
    @v9.b_2("normal") Normal,
    @v9.b_2("warning") Warning,
    @v9.b_2("overheat") Overheat;
}
