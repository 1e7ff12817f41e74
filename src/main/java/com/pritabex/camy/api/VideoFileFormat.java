/*
 * File format choices, each mapped to a string resource and exposed as display text through
 * StringValueHolder.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;
import app.preset.ErrorMessage;

public enum VideoFileFormat implements StringValueHolder {
    Unknown(0),
    @com.google.gson.annotations.SerializedName("mp4") MP4(R.string.video_preset_file_format_mp4),
    @com.google.gson.annotations.SerializedName("mov") MOV(R.string.video_preset_file_format_mov),
    @com.google.gson.annotations.SerializedName("video") VIDEO(R.string.video_preset_file_format_video),
    @com.google.gson.annotations.SerializedName("photo+video") PHOTO_VIDEO(R.string.video_preset_file_format_photo_video);

    private final int stringRes;

    private VideoFileFormat(int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    @Override
    public ErrorMessage getStringValue() {
        // A new ResourceMessage is built on every call; for Unknown it wraps resource id 0.
        return new ErrorMessage.ResourceMessage(this.stringRes);
    }
}
