/*
 * Start and stop commands for recording, each sent as a key/value pair under the key "mrecord"
 * with the constant itself as the value.
 */
package com.pritabex.camy.api;

public enum RecordMode implements KeyValue<RecordMode> {
    @com.google.gson.annotations.SerializedName("start") Start,
    @com.google.gson.annotations.SerializedName("stop") Stop;

    private final String key = "mrecord";

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public RecordMode getValue() {
        return this;
    }
}
