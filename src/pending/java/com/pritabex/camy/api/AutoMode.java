/*
 * Auto modes. Unknown alone has no @v9.b_2 string; the other four carry lowercase ones.
 */
package com.pritabex.camy.api;

public enum AutoMode {
    Unknown,
    @v9.b_2("pan") Pan,
    @v9.b_2("follow") Follow,
    @v9.b_2("fpv") Fpv,
    @v9.b_2("safety") Safety
}
