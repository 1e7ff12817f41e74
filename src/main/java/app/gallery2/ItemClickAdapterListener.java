/*
 * Click handler bound to one FaceIdSettingsAdapter row; it forwards the click, with the row's
 * fixed position, to the adapter's listener.
 */
package app.gallery2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public final class ItemClickAdapterListener implements View.OnClickListener {
    public final FaceIdSettingsAdapter adapter;
    public final int position;

    public ItemClickAdapterListener(FaceIdSettingsAdapter faceIdSettingsAdapter, int i) {
        this.adapter = faceIdSettingsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FaceIdSettingsAdapter faceIdSettingsAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(faceIdSettingsAdapter, "this$0");
        // The listener is read at click time rather than captured, so one set after binding still
        // receives the click; if it is null, nothing happens.
        OnItemClickListener onItemClickListener = faceIdSettingsAdapter.listener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            onItemClickListener.onItemClick(view, i);
        }
    }
}
