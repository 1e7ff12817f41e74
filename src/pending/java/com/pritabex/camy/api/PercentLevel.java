/*
 * Percentage levels from off to 100% in quarter steps, with Unknown as the unannotated first
 * constant.
 */
package com.pritabex.camy.api;

public enum PercentLevel {
    Unknown,
    @v9.b_2("off") Off,
    @v9.b_2("25%") Quarter,
    @v9.b_2("50%") Half,
    @v9.b_2("75%") ThreeQuarters,
    @v9.b_2("100%") Max;
}
