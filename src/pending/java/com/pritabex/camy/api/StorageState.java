/*
 * Storage states. Unknown has no @v9.b_2 string, and UsbMode maps to the string msc.
 */
package com.pritabex.camy.api;

public enum StorageState {
    Unknown,
    @v9.b_2("inserted") Inserted,
    @v9.b_2("ejected") Ejected,
    @v9.b_2("full") Full,
    @v9.b_2("error") Error,
    @v9.b_2("msc") UsbMode
}
