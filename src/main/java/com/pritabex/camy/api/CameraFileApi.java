/*
 * Declares three annotated calls: listing FL0/, listing DCIM/{path} with the path argument
 * substituted, and downloading a file whose whole path is passed through @xc.y_2.
 */
package com.pritabex.camy.api;

import java.util.List;

public interface CameraFileApi {
    int INITIAL = initialValue();

    static int initialValue() {
        return 0;
    }

    @retrofit2.http.GET("FL0/")
    public abstract retrofit2.Call<List<app.preset.GalleryFile.DownloadOptions>> listRoot();

    @retrofit2.http.GET("DCIM/{path}")
    public abstract retrofit2.Call<List<app.preset.GalleryFile.DownloadOptions>> listDcim(@retrofit2.http.Path(value = "path", encoded = true) String path);

    @retrofit2.http.GET
    @retrofit2.http.Streaming
    public abstract Object downloadFile(@retrofit2.http.Url String path, kotlin.coroutines.Continuation<? super okhttp3.ResponseBody> continuation);
}
