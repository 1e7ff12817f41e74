/*
 * Value type holding a guide step's image resource and two text values, with value-based equality,
 * hashing and a readable string form. The mask constructor lets callers pass only some fields, and
 * the no-argument constructor uses it with every default bit set.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionGuideStepItem {
    public final int imageDrawableRes;
    public final String textStringRes;
    public final String text2StringRes;

    public ConnectionGuideStepItem() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are ignored and every field takes
        // its default.
        this(0, null, null, 7);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ConnectionGuideStepItem(int imageDrawableRes, String textStringRes, String text2StringRes, int mask) {
        // Example: mask 6 keeps the given imageDrawableRes and defaults both strings, since only
        // bits 2 and 4 are set.
        imageDrawableRes = (mask & 1) != 0 ? 0 : imageDrawableRes;
        textStringRes = (mask & 2) != 0 ? "" : textStringRes;
        text2StringRes = ((mask & 4) != 0 ? "" : text2StringRes);
        Intrinsics.checkNotNullParameter(textStringRes, "textStringRes");
        Intrinsics.checkNotNullParameter(text2StringRes, "text2StringRes");
        this.imageDrawableRes = imageDrawableRes;
        this.textStringRes = textStringRes;
        this.text2StringRes = text2StringRes;
    }

    /**
     * Stores the arguments exactly as given, with no defaulting and no null checks.
     */
    public ConnectionGuideStepItem(int imageDrawableRes, String textStringRes, String text2StringRes) {
        this.imageDrawableRes = imageDrawableRes;
        this.textStringRes = textStringRes;
        this.text2StringRes = text2StringRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionGuideStepItem)) {
            return false;
        }
        ConnectionGuideStepItem connectionGuideStepItem = (ConnectionGuideStepItem) other;
        if (imageDrawableRes != connectionGuideStepItem.imageDrawableRes) {
            return false;
        }
        if (!Intrinsics.areEqual(textStringRes, connectionGuideStepItem.textStringRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(text2StringRes, connectionGuideStepItem.text2StringRes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int imageDrawableRes1 = imageDrawableRes;
        int imageDrawableRes2 = imageDrawableRes1 * 31;
        // Starts from imageDrawableRes times 31 and folds in textStringRes through
        // HashHelper.combine; the hash of text2StringRes is then added, so all three fields that
        // equals compares take part.
        int hash = ((imageDrawableRes2) + textStringRes.hashCode()) * 31;
        return text2StringRes.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder insets = new StringBuilder("ConnectionGuideStepItem(imageDrawableRes=");
        insets.append(imageDrawableRes);
        insets.append(", textStringRes=");
        insets.append(textStringRes);
        insets.append(", text2StringRes=");
        return insets.append(text2StringRes).append(')').toString();
    }
}
