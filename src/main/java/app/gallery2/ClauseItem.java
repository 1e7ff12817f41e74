/*
 * Models the rows of a clause list as serializable, immutable items that hold a title, a content
 * text, an essential flag and an optional detail link. Two concrete kinds, Agreement and Info,
 * fill the base fields and keep their own copies, which drive their equality, hashing and string
 * form, so items of different kinds never compare equal. ITEM_CALLBACK compares an old item with a
 * new one for the adapter base class. capitalizedContent supplies the title text that
 * OpenClauseDetailAction sends to the detail screen.
 */
package app.gallery2;

import java.io.Serializable;
import java.util.Locale;

public abstract class ClauseItem implements Serializable {

    public final String title;
    public final String content;
    public final boolean isEssential;
    /**
     * May be null: the subclasses pass null here when bit 8 of their mask is set.
     */
    public final String detailLinkUrl;

    public ClauseItem(String title, String content, boolean isEssential, String detailLinkUrl, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.title = title;
        this.content = content;
        this.isEssential = isEssential;
        this.detailLinkUrl = detailLinkUrl;
    }

    /**
     * Upper-cases only the first character, using Locale.ROOT so the result does not depend on the
     * device language, and keeps the rest unchanged; "terms of use" becomes "Terms of use". Empty
     * content is returned as it is, because charAt(0) would throw on it. A null content throws on
     * length().
     */
    public final String capitalizedContent() {
        return content.length() > 0
                ? String.valueOf(content.charAt(0)).toUpperCase(Locale.ROOT) + content.substring(1)
                : content;
    }

    /**
     * a compares title, content and the essential flag but ignores detailLinkUrl, so two items
     * that differ only in their link pass that check. b passes the two whole items to g1.b_2.h.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<ClauseItem> ITEM_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            ClauseItem oldItem = (ClauseItem) o;
            ClauseItem newItem = (ClauseItem) o1;
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.title, newItem.title)
                    && kotlin.jvm.internal.Intrinsics.areEqual(oldItem.content, newItem.content)
                    && oldItem.isEssential == newItem.isEssential;
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            ClauseItem oldItem = (ClauseItem) o;
            ClauseItem newItem = (ClauseItem) o1;
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }
    };

    /**
     * Calls super with null as the title and its own title argument as the content. For these
     * items ClauseItem.title is therefore null, and content, with capitalizedContent, carries the
     * title text.
     */
    public static final class Agreement extends ClauseItem {
        public final String _tag = null;
        public final String _title;
        public final boolean _isEssential;
        public final String _detailLinkUrl;

        // Bits 4 and 8 of mask select the defaults for isEssential and detailLinkUrl.
        public Agreement(String tag, String title, boolean isEssential,
                         String detailLinkUrl, int mask) {
            // Example: mask 4 forces isEssential to false, mask 8 forces the link to null, and
            // mask 12 does both; mask 0 keeps both arguments as given.
            super(null, title, (mask & 4) != 0 ? false : isEssential, (mask & 8) != 0 ? null : detailLinkUrl, null);
            _title = title;
            // Copies are read back from the base fields after super has run, so they hold the
            // values after the mask defaults, not the raw arguments.
            _isEssential = this.isEssential;
            _detailLinkUrl = this.detailLinkUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Agreement)) {
                return false;
            }
            Agreement other = (Agreement) o;
            // _tag is always null, so this check never separates two Agreements; the title, the
            // flag and the link decide equality.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(_tag, other._tag)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(_title, other._title)) {
                return false;
            }
            if (_isEssential != other._isEssential) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(_detailLinkUrl, other._detailLinkUrl);
        }

        @Override
        public int hashCode() {
            // With _tag always null the first term is 0, so the hash comes from the title, the
            // flag and the link.
            int result = (_tag == null ? 0 : _tag.hashCode()) * 31;
            result = ((result) + _title.hashCode()) * 31;
            result = (result + (_isEssential ? 1 : 0)) * 31;
            return result + (_detailLinkUrl != null ? _detailLinkUrl.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Agreement(_tag=").append(_tag).append(", _title=").append(_title)
                    .append(", _isEssential=").append(_isEssential).append(", _detailLinkUrl=").append(_detailLinkUrl).append(')')
                    .toString();
        }
    }
    /**
     * Same construction and field rules as Agreement. The instanceof check in equals keeps an Info
     * from ever equalling an Agreement that holds identical values.
     */
    public static final class Info extends ClauseItem {
        public final String _tag = null;
        public final String _title;
        public final boolean _isEssential;
        public final String _detailLinkUrl;

        // Bits 4 and 8 of mask select the defaults for isEssential and detailLinkUrl.
        public Info(String tag, String title, boolean isEssential,
                    String detailLinkUrl, int mask) {
            // Mask bit 4 forces isEssential to false and bit 8 forces the link to null, just as in
            // Agreement.
            super(null, title, (mask & 4) != 0 ? false : isEssential, (mask & 8) != 0 ? null : detailLinkUrl, null);
            _title = title;
            _isEssential = this.isEssential;
            _detailLinkUrl = this.detailLinkUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Info)) {
                return false;
            }
            Info other = (Info) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(_tag, other._tag)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(_title, other._title)) {
                return false;
            }
            if (_isEssential != other._isEssential) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(_detailLinkUrl, other._detailLinkUrl);
        }

        @Override
        public int hashCode() {
            int result = (_tag == null ? 0 : _tag.hashCode()) * 31;
            result = ((result) + _title.hashCode()) * 31;
            result = (result + (_isEssential ? 1 : 0)) * 31;
            return result + (_detailLinkUrl != null ? _detailLinkUrl.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Info(_tag=").append(_tag).append(", _title=").append(_title)
                    .append(", _isEssential=").append(_isEssential).append(", _detailLinkUrl=").append(_detailLinkUrl).append(')')
                    .toString();
        }
    }
}
