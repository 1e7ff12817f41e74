/*
 * Storage choices: Unknown has no com.google.gson.annotations.SerializedName string, Default is tagged "default" and Extension "ext".
 */
package com.pritabex.camy.api;

public enum StorageKind {
   Unknown,
   @com.google.gson.annotations.SerializedName("default")
   Default,
   @com.google.gson.annotations.SerializedName("ext")
   Extension;
}
