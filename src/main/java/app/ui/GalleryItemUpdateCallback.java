/*
 * Refreshes one gallery row when a file option changes. The incoming pair holds the row index and
 * a GalleryFile.Option. The option becomes the payload of a one-row change on the gallery list
 * adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.preset.GalleryFile;

import com.pritabex.camy.GalleryActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemUpdateCallback extends Lambda implements Function1 {
    public final GalleryActivity activity;

    public GalleryItemUpdateCallback(GalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Pair result = (Pair)o;
        Intrinsics.checkNotNullParameter(result, "result");

        int idx = ((Number)result.getFirst()).intValue();
        GalleryFile.DownloadOptions option = (GalleryFile.DownloadOptions)result.getSecond();
        RecyclerView.Adapter<?> adapter = activity.galleryListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryListAdapter");
            throw null;
        }
        // The option arrives in the adapter's payload list for row idx only. For example, a pair
        // of 3 and an option rebinds row 3 alone, with that option as its payload.
        adapter.notifyItemRangeChanged(idx, 1, option);
        return Unit.INSTANCE;
    }
}
