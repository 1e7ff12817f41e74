/*
 * White-balance modes, each tied to a string resource id used for display. The v9.b_2 annotations
 * hold the text of every mode except Unknown.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;
import com.pritabex.camy.R;

public enum WhiteBalance implements StringValueHolder {
	/**
	 * Unknown stores 0 instead of a real resource id, so getStringValue builds a ResourceMessage
	 * with id 0.
	 */
	Unknown(0),
	@com.google.gson.annotations.SerializedName("auto") Auto(R.string.common_auto),
	@com.google.gson.annotations.SerializedName("sunny") Sunny(R.string.white_balance_sunlight),
	@com.google.gson.annotations.SerializedName("cloudy") Cloudy(R.string.white_balance_cloudy),
	@com.google.gson.annotations.SerializedName("incandescent") Incandescent(R.string.white_balance_incandescent_lamp),
	@com.google.gson.annotations.SerializedName("fluorescent") Fluorescent(R.string.white_balance_fluorescent_lamp),
	@com.google.gson.annotations.SerializedName("manual") Manual(R.string.white_balance_manual);

	private final int stringRes;

	WhiteBalance(int stringRes) {
		this.stringRes = stringRes;
	}

	public final int getStringRes() {
		return this.stringRes;
	}

	@Override
	public ErrorMessage getStringValue() {
		return new ErrorMessage.ResourceMessage(this.stringRes);
	}
}
