/*
 * Maps the JSON strings "directory" and "file" to entry kinds; Unknown has no serialized name.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;

public enum FileType {
  Unknown,
  @SerializedName("directory") Directory,
  @SerializedName("file") File,
}
