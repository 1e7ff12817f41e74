/*
 * Declares three annotated calls: listing FL0/, listing DCIM/{path} with the path argument
 * substituted, and downloading a file whose whole path is passed through @xc.y_2.
 */
package com.pritabex.camy.api;

import java.util.List;

interface CameraFileApi {
    int INITIAL = initialValue();

    static int initialValue() {
        return 0;
    }

    @xc.f_2("FL0/")
    public abstract vc.b_2<List<app.preset.GalleryFile.DownloadOptions>> listRoot();

    @xc.f_2("DCIM/{path}")
    public abstract vc.b_2<List<app.preset.GalleryFile.DownloadOptions>> listDcim(@xc.s_2("path") String path);

    @xc.f_2
    @xc.w_2
    public abstract Object downloadFile(@xc.y_2 String path, ob.d_2<? super gc.e0_2> continuation);
}
