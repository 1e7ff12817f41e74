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
	@v9.b_2("auto") Auto(R.string.common_auto),
	@v9.b_2("sunny") Sunny(R.string.white_balance_sunlight),
	@v9.b_2("cloudy") Cloudy(R.string.white_balance_cloudy),
	@v9.b_2("incandescent") Incandescent(R.string.white_balance_incandescent_lamp),
	@v9.b_2("fluorescent") Fluorescent(R.string.white_balance_fluorescent_lamp),
	@v9.b_2("manual") Manual(R.string.white_balance_manual);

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
