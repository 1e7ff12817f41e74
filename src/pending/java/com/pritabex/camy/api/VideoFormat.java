/*
 * Video signal formats NTSC and PAL, with their wire text in v9.b_2 annotations, plus an
 * unannotated Unknown.
 */
package com.pritabex.camy.api;

public enum VideoFormat {
    Unknown,
    @v9.b_2("ntsc") Ntsc,
    @v9.b_2("pal") Pal;
}
