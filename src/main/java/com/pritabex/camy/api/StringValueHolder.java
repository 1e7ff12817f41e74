/*
 * Exposes display text for a value as an ErrorMessage through getStringValue.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;

public interface StringValueHolder {
    ErrorMessage getStringValue();
}
