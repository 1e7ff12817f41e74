/*
 * Gives the main screen's video loaders the context they read files through (the activity that
 * builds the view model factory).
 */
package app.gallery;

import android.content.Context;

public final class VideoRepository {
    public final Context context;

    public VideoRepository(Context context) {
        this.context = context;
    }
}
