/*
 * Photo file formats JPEG and JPEG plus raw, each tied to a string resource id that getStringValue
 * wraps for display. Unknown holds id 0 and has no v9.b_2 annotation.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;
import com.pritabex.camy.R;

public enum PhotoFileFormat implements StringValueHolder {
	Unknown(0),
	@com.google.gson.annotations.SerializedName("jpeg") JPEG(R.string.photo_preset_file_format_jpeg),
	@com.google.gson.annotations.SerializedName("jpeg+raw") JPEG_RAW(R.string.photo_preset_file_format_jpeg_raw);

	private final int stringRes;

	PhotoFileFormat(int stringRes) {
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
