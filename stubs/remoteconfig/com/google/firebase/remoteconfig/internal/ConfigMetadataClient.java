/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): the preferences that hold the fetch
 * settings, and the lock their writers share.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {

    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
