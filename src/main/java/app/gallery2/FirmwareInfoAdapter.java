/*
 * Shows firmware information as a list, one row per FirmwareSettingData entry, with the title and
 * version in two text views. The public listData list is the only state: its size is the row
 * count, and each bind reads the entry at the row's position. Changing the list does not refresh
 * the rows by itself; the adapter's notify methods must be called afterwards.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FirmwareInfoAdapter extends RecyclerView.Adapter {
    // MARK: - Properties
    public ArrayList<FirmwareSettingData> listData = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.listData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        VersionViewHolder versionHolder = (VersionViewHolder) holder;
        // The position must be within the list, or the get call throws an
        // IndexOutOfBoundsException.
        Object item = this.listData.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "listData[position]");
        FirmwareSettingData firmwareVersion = (FirmwareSettingData)item;
        // Both text views are looked up again on every bind, not kept in the holder.
        View titleView = versionHolder.itemView.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tvTitle)");
        TextView tvTitle = (TextView)titleView;
        View versionView = versionHolder.itemView.findViewById(R.id.tvVersion);
        Intrinsics.checkNotNullExpressionValue(versionView, "itemView.findViewById(R.id.tvVersion)");
        TextView tvVersion = (TextView)versionView;
        tvTitle.setText(firmwareVersion.title);
        tvVersion.setText(firmwareVersion.version);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_setting_info_text, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (RecyclerView.ViewHolder)(new VersionViewHolder(view));
    }

   public final class VersionViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
      public VersionViewHolder(View itemView) {
         super(itemView);
      }

      @Override
      public void onClick(View v) {
      }
   }
}
