/*
 * Storage choices: Unknown has no v9.b_2 string, Default is tagged "default" and Extension "ext".
 */
package com.pritabex.camy.api;

public enum StorageKind {
   Unknown,
   @v9.b_2("default")
   Default,
   @v9.b_2("ext")
   Extension;
}
