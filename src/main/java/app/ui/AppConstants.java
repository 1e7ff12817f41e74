/*
 * Holds the permission lists and gallery directory paths. Below SDK 30, the storage permissions
 * are write plus read external storage; from SDK 30 on, only read is listed. Both directory
 * constants are relative paths under DCIM that end with a separator, for example "DCIM/SNAP G/".
 */
package app.ui;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    public static final String[] STORAGE_PERMISSIONS;

    public static final String[] LOCATION_PERMISSIONS =
            new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

    public static final String SNAP_DIRECTORY =
            Environment.DIRECTORY_DCIM + File.separator + "SNAP G" + File.separator;

    public static final String CAMERA_DIRECTORY =
            Environment.DIRECTORY_DCIM + File.separator + "예시 갤러리" + File.separator;

    static {
        // ArrayUtils.plus appends READ_EXTERNAL_STORAGE after this array, which may be empty, so
        // the write permission (when present) comes first.
        String[] arr = Build.VERSION.SDK_INT < 30
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[0];
        STORAGE_PERMISSIONS = (String[]) kotlin.collections.ArraysKt.plus(arr,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

}
