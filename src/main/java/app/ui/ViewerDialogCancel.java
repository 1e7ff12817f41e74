/*
 * Cancel handler of the viewer's share-or-save choice for an app-album file: saves the shown file to the phone gallery
 * through ViewerFileCallback. Written from its caller (GalleryViewerClickListener).
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewerDialogCancel extends Lambda implements Function0 {
    public final GalleryViewerActivity activity;

    public ViewerDialogCancel(GalleryViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        new ViewerFileCallback(activity).invoke(false);
        return Unit.INSTANCE;
    }
}
