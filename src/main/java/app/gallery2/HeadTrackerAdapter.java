/*
 * Shows RadioSettingData entries, one row each, with the title text's selected state taken from
 * the entry. While a row is bound, a selected entry writes its position into selectedPosition.
 * That field therefore reflects the selected rows bound so far rather than a scan of the list; it
 * starts at -1 and nothing here resets it. Each holder registers itself as its row's click
 * listener.
 */
package app.gallery2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class HeadTrackerAdapter extends RecyclerView.Adapter {
    public ArrayList<RadioSettingData> items = new ArrayList();
    /**
     * Stays -1 until a selected entry is bound. Rows that have not been displayed are never bound,
     * so they cannot update it.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        RadioSettingData listItem = (RadioSettingData) this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "listData[position]");
        RadioSettingData radioSettingData = listItem;
        View titleView = viewHolder.itemView.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tvTitle)");
        TextView textView = (TextView) titleView;
        textView.setText(radioSettingData.title);
        textView.setSelected(radioSettingData.selected);
        // Only selected rows write the field, and binding an unselected row does not clear it. If
        // two entries are selected, whichever is bound last wins.
        if (radioSettingData.selected) {
            viewHolder.adapter.selectedPosition = position;
        }
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "parent.context");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_head_tracker_dialog, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // The adapter that created this holder
        final HeadTrackerAdapter adapter = HeadTrackerAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
