/*
 * Serializable set of settings for a custom dialog; BottomListDialog reads its title, list, button
 * titles and the two cancel flags. The constructor applies a bitmask of defaults before storing
 * values. equals, hashCode and toString cover all thirteen fields.
 */
package app.dialog;

import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogObj implements Serializable {
    public int type;
    public String title;
    public String body;
    public SpannableStringBuilder spanBody;
    /**
     * Passed to the list adapter unchanged; null when bit 16 is set.
     */
    public List<CustomDialogListItem> listItems;
    public HashMap<Integer, String> indexedTexts;
    /**
     * A null or empty title hides the matching button in BottomListDialog; when both are hidden,
     * the button row is hidden too.
     */
    public String leftButtonTitle;
    public String rightButtonTitle;
    public String url;
    public ArrayList<Serializable> entries;
    public boolean showDoNotShowAgain;
    /**
     * BottomListDialog passes cancelable to u0 and canceledOnTouchOutside to
     * setCanceledOnTouchOutside.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;

    public CustomDialogObj(int type, String strTitle, String strBody, SpannableStringBuilder strSpanBody, List listItems, HashMap hashMap, String leftButtonTitle, String rightButtonTitle, String strUrl, ArrayList entry, boolean showDoNotShowAgain, boolean isCancelable, boolean isCanceledOnTouchOutside, int defaults) {
        // Each set bit in defaults replaces one argument. 2 gives a null title, 4 an empty body,
        // 16 a null list, and 64 and 128 an empty left or right title. 1024, 2048 and 4096 give
        // false for showDoNotShowAgain, cancelable and canceledOnTouchOutside.
        strTitle = (defaults & 2) != 0 ? null : strTitle;
        strBody = (defaults & 4) != 0 ? "" : strBody;
        listItems = (defaults & 16) != 0 ? null : listItems;
        // Example: defaults 192 (64|128) makes both button titles "", so BottomListDialog hides
        // both buttons and the button row.
        leftButtonTitle = (defaults & 64) != 0 ? "" : leftButtonTitle;
        rightButtonTitle = (defaults & 128) != 0 ? "" : rightButtonTitle;
        // 256 gives an empty URL; otherwise the URL argument is kept
        String urlValue = (defaults & 256) != 0 ? "" : strUrl;

        // Example: defaults 6144 (2048|4096) makes both cancel flags false, whatever arguments are
        // passed.
        showDoNotShowAgain = (defaults & 1024) != 0 ? false : showDoNotShowAgain;
        isCancelable = (defaults & 2048) != 0 ? false : isCancelable;
        isCanceledOnTouchOutside = (defaults & 4096) != 0 ? false : isCanceledOnTouchOutside;
        this.type = type;
        this.title = strTitle;
        this.body = strBody;
        this.spanBody = strSpanBody;
        this.listItems = listItems;
        this.indexedTexts = hashMap;
        this.leftButtonTitle = leftButtonTitle;
        this.rightButtonTitle = rightButtonTitle;
        this.url = urlValue;
        this.entries = entry;
        this.showDoNotShowAgain = showDoNotShowAgain;
        this.cancelable = isCancelable;
        this.canceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomDialogObj)) {
            return false;
        } else {
            CustomDialogObj that = (CustomDialogObj) other;
            if (this.type != that.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, that.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.spanBody, that.spanBody)) {
                return false;
            } else if (!Intrinsics.areEqual(this.listItems, that.listItems)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexedTexts, that.indexedTexts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.leftButtonTitle, that.leftButtonTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rightButtonTitle, that.rightButtonTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.entries, that.entries)) {
                return false;
            } else if (this.showDoNotShowAgain != that.showDoNotShowAgain) {
                return false;
            } else if (this.cancelable != that.cancelable) {
                return false;
            } else {
                return this.canceledOnTouchOutside == that.canceledOnTouchOutside;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 31, in the same order as equals, so equal objects
        // always hash equally. Null title, spanBody, listItems, indexedTexts and entries count as
        // 0. body, both button titles and url are used without a null check, so they need to be
        // non-null.
        int result = Integer.hashCode(this.type);
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        // The trailing * 31 scales the running total before the next field is added; each later
        // line adds its field and then multiplies.
        result = (result * 31 + this.body.hashCode()) * 31;
        result = (result + (this.spanBody == null ? 0 : this.spanBody.hashCode())) * 31;
        result = (result + (this.listItems == null ? 0 : this.listItems.hashCode())) * 31;
        result = (result + (this.indexedTexts == null ? 0 : this.indexedTexts.hashCode())) * 31;
        result = (result + this.leftButtonTitle.hashCode()) * 31;
        result = (result + this.rightButtonTitle.hashCode()) * 31;
        result = (result + this.url.hashCode()) * 31;
        result = (result + (this.entries == null ? 0 : this.entries.hashCode())) * 31;
        result = (result + (this.showDoNotShowAgain ? 1 : 0)) * 31;
        result = (result + (this.cancelable ? 1 : 0)) * 31;
        return result + (this.canceledOnTouchOutside ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        // The labels use the constructor's parameter names, such as strTitle, hashMap and entry,
        // not the field names, so log output does not match the fields one to one.
        return "CustomDialogObj(type=" + this.type + ", strTitle=" + this.title + ", strBody=" + this.body + ", strSpanBody=" + this.spanBody + ", listItems=" + this.listItems + ", hashMap=" + this.indexedTexts + ", strBottomLeftBtnTitle=" + this.leftButtonTitle + ", strBottomRightBtnTitle=" + this.rightButtonTitle + ", strUrl=" + this.url + ", entry=" + this.entries + ", isVisibleDoNotShowAgain=" + this.showDoNotShowAgain + ", isCancelable=" + this.cancelable + ", isCanceledOnTouchOutside=" + this.canceledOnTouchOutside + ')';
    }
}
