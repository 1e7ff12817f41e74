/*
 * Shares one phone file through the system chooser. Written from its caller (GalleryActivity).
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pritabex.camy.R;

public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String type = activity.getContentResolver().getType(uri);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to_external)));
    }
}
