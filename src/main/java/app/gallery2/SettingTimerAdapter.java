/*
 * Displays SettingTimeData rows in the timer layout. A selected row shows text built by
 * Intrinsics.y from its title and type; unselected rows show only the title. Callers manage the
 * rows through addItem, setItem, getItem and clearSelection, and read the first selected title
 * with getSelectedTitle. None of these methods sends change notifications. Rows whose visible flag
 * is false are bound as GONE, so they take up no space.
 */
package app.gallery2;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SettingTimerAdapter extends RecyclerView.Adapter {
    public ArrayList<SettingTimeData> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SettingTimeData listItem = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "listData[position]");
        SettingTimeData settingTimeData = listItem;
        View titleView = viewHolder.itemView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
        TextView textView = (TextView) titleView;
        String titleWithType = Intrinsics.stringPlus(settingTimeData.title, settingTimeData.type);
        textView.setSelected(settingTimeData.selected);
        if (settingTimeData.selected) {
            SpannableString spannableString = new SpannableString(titleWithType);
            // The 18 dip size spans only indices 0 to the title's length, so any text after the
            // title keeps the view's default size.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, settingTimeData.title.length(), 33);
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            SpannableString plainTitle = new SpannableString(settingTimeData.title);
            // Unselected rows show only the title, set at 15 dip across its whole length, so the
            // type is not displayed.
            plainTitle.setSpan(new AbsoluteSizeSpan(15, true), 0, settingTimeData.title.length(), 33);
            textView.setText(plainTitle, TextView.BufferType.SPANNABLE);
        }
        // A hidden item still holds its position in the list; only its row view is collapsed.
        if (settingTimeData.visible) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "parent.context");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_time, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    public final void addItem(SettingTimeData settingTimeData) {
        this.items.add(settingTimeData);
    }

    /**
     * Only resets the flags. Rows already on screen keep showing the old selection until they are
     * bound again.
     */
    public final void clearSelection() {
        int size = this.items.size();
        for (int index = 0; index < size; index++) {
            this.items.get(index).selected = false;
        }
    }

    public final SettingTimeData getItem(int position) {
        // Throws for a position outside the list, the same as ArrayList.get.
        SettingTimeData listItem = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "listData[position]");
        return listItem;
    }

    /**
     * Returns the title of the first selected item, or "" when none is selected or the list is
     * empty. Example: with the flags false, true, true it returns the second item's title.
     */
    public final String getSelectedTitle() {
        int size = this.items.size();
        int index = 0;
        while (true) {
            String str = "";
            if (index >= size) {
                return str;
            }
            int nextIndex = index + 1;
            if (this.items.get(index).selected) {
                str = this.items.get(index).title;
                return str;
            }
            index = nextIndex;
        }
    }

    public final void setItem(int position, SettingTimeData settingTimeData) {
        // Replaces an existing entry in place. The position must already exist, or ArrayList.set
        // throws IndexOutOfBoundsException.
        this.items.set(position, settingTimeData);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
