/*
 * Supplies one key/value pair, which setGimbalMode places beside the "type" entry of the request
 * map.
 */
package com.pritabex.camy.api;

import kotlin.Pair;

public interface RequestParamSource {

  public Pair<String, Object> toRequestParam();

}
