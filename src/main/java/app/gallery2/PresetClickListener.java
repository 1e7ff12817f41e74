/*
 * Callback for tap and long press on a preview preset row.
 */
package app.gallery2;

public interface PresetClickListener {
    void onPresetClicked(PreviewPresetListItem item);

    void onPresetLongClicked(PreviewPresetListItem item);
}
