/*
 * Shows a list of radio-button settings, each row with a title and a radio image whose selected
 * state mirrors the item's data. Items are appended with addItem and read with getItem, and a
 * SettingItemListener can be stored for click handling.
 */
package app.gallery2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import setting.SettingItemListener;

import java.util.ArrayList;

public final class SettingRadioAdapter extends RecyclerView.Adapter {
    public ArrayList<RadioSettingData> items = new ArrayList<>();
    /**
     * Set during binding to the last bound position whose data is selected. It stays -1 until such
     * a row is bound and is not cleared when rows bind unselected.
     */
    public int selectedPosition = -1;
    public SettingItemListener listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radio = (RadioViewHolder) holder;
        RadioSettingData data = this.items.get(position);
        View view = radio.itemView.findViewById(R.id.tvTitle);
        TextView textTitle = (TextView) view;
        View imageRadio = radio.itemView.findViewById(R.id.ivRadioBtn);
        ImageView radioBtn = (ImageView) imageRadio;
        textTitle.setText(data.title);
        // The selection state comes only from the data, so a recycled row always shows the state
        // of the item it now holds.
        radioBtn.setSelected(data.selected);
        if (data.selected) {
            this.selectedPosition = position;
        }

        radio.itemView.setOnClickListener(radio);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_radio_btn, parent, false);
        return new RadioViewHolder(view);
    }

    public final void addItem(RadioSettingData data) {
        // Appends without notifying the RecyclerView, so items added after the list is shown need
        // a separate notify call to appear.
        this.items.add(data);
    }

    public final RadioSettingData getItem(int position) {
        return this.items.get(position);
    }

    public final void setListener(SettingItemListener listener) {
        this.listener = listener;
    }

    public final class RadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(@Nullable View v) {
        }
    }
}
