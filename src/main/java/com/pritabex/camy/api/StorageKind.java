/*
 * Storage choices: Unknown has no v9.b_2 string, Default is tagged "default" and Extension "ext".
 */
package com.pritabex.camy.api;

public enum StorageKind {
   Unknown,
   @com.google.gson.annotations.SerializedName("default")
   Default,
   @com.google.gson.annotations.SerializedName("ext")
   Extension;
}
