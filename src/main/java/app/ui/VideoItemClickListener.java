/*
 * Handles a click on a video in the AI edit screen's list by removing the clicked item and
 * submitting the shortened list back to the activity's videoAdapter. The video is found from the
 * clicked view's tag, not from the position argument. Removal is refused with a dialog once
 * adapter.a() reports one or fewer. The adapter is read from the activity again before each use,
 * and each read throws if the activity has not yet set it.
 */
package app.ui;

import android.view.View;

import app.gallery2.SelectedItemsAdapter;

import app.dialog.AppDialogs;
import kotlin.collections.CollectionsKt;
import app.gallery.GallerySelectAction;
import app.gallery2.AiVideoItem;
import app.gallery2.OnItemClickListener;

import com.pritabex.camy.EditAIActivity;
import com.pritabex.camy.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 비디오 아이템 클릭 시 목록에서 해당 아이템을 제거합니다.
 */
public final class VideoItemClickListener implements OnItemClickListener {

    /**
     * The activity owns videoAdapter and this listener only reads it, so the activity must assign
     * it before any click arrives.
     */
    private final EditAIActivity activity;

    public VideoItemClickListener(EditAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");

        SelectedItemsAdapter adapter = activity.videoAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            throw null;
        }

        // 편집에는 최소 한 개의 비디오가 남아 있어야 합니다.
        if (adapter.getItemCount() <= 1) {
            String message = activity.getString(R.string.common_message_need_video_file_for_edit);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.commo…need_video_file_for_edit)");
            // The dialog carries the need-video message, and returning here leaves the list
            // exactly as it was.
            AppDialogs.showDialog$default(activity, "cancel", null, message, null, null, true, null, 180);
            return;
        }

        SelectedItemsAdapter adapter2 = activity.videoAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            throw null;
        }

        List items = adapter2.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "videoAdapter.currentList");
        List currentList = CollectionsKt.toMutableList(items);

        EditAIActivity editActivity = activity;

        AiVideoItem clickedItem = null;

        // A view whose tag is not an AiVideoItem, including a null tag, leaves clickedItem null,
        // so the list is resubmitted with nothing removed.
        Object tag = view.getTag();
        if (tag instanceof AiVideoItem) {
            clickedItem = (AiVideoItem) tag;
        }

        if (clickedItem != null) {
            currentList.remove(clickedItem);
        }

        SelectedItemsAdapter adapter3 = editActivity.videoAdapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            throw null;
        }

        GallerySelectAction action = new GallerySelectAction(editActivity, 2);
        // The list goes back to the adapter even when nothing was removed, together with a
        // GallerySelectAction built with mode 2.
        adapter3.submitList(currentList, action);
    }
}
