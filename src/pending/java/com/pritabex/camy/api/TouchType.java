/*
 * Touch types. Unknown has no @v9.b_2 string, while None, Single and Double each have one.
 */
package com.pritabex.camy.api;

public enum TouchType {
    Unknown,
    @v9.b_2("none") None,
    @v9.b_2("single") Single,
    @v9.b_2("double") Double
}
