/*
 * Confirm handler of the viewer's share-or-save choice for an app-album file: shares the shown file
 * through ViewerFileCallback. Written from its caller (GalleryViewerClickListener).
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewerDialogConfirm extends Lambda implements Function0 {
    public final GalleryViewerActivity activity;

    public ViewerDialogConfirm(GalleryViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        new ViewerFileCallback(activity).invoke(true);
        return Unit.INSTANCE;
    }
}
