/*
 * Video signal formats NTSC and PAL, with their wire text in v9.b_2 annotations, plus an
 * unannotated Unknown.
 */
package com.pritabex.camy.api;

public enum VideoFormat {
    Unknown,
    @com.google.gson.annotations.SerializedName("ntsc") Ntsc,
    @com.google.gson.annotations.SerializedName("pal") Pal;
}
