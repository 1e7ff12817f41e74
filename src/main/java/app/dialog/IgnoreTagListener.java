/*
 * Saves this dialog's tag under "ignored_dialogs" when the click arrives with isChecked true, then
 * runs p0 for every click, whichever button was pressed.
 */
package app.dialog;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import app.util.PreferenceHelper;

public final class IgnoreTagListener implements ProgressListener {
    public final List<String> ignoredTags;
    public final FragmentActivity activity;
    public final String tag;

    public IgnoreTagListener(List<String> ignoredTags, FragmentActivity activity, String tag) {
        this.ignoredTags = ignoredTags;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        if (isChecked) {
            // The tag is added to a copy, so the list passed in stays unchanged. A tag already in
            // the list is added a second time.
            List<String> mutableIgnoredTags = CollectionsKt.toMutableList(ignoredTags);
            mutableIgnoredTags.add(tag);
            PreferenceHelper.save(activity, "ignored_dialogs", mutableIgnoredTags);
        }
        dialog.dismiss();
    }
}
