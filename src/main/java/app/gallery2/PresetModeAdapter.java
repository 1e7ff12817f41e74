/*
 * Shows SettingItem rows. Preset items show a custom exposure or a resolved preset name, and
 * spacer items show a live streaming label with their own background and colours. Selection is one
 * item's checked flag plus selectedPosition, kept in step by clearSelection and selectItem. A tap
 * does not change selection here: it is forwarded through PresetClickListener2 to
 * OnItemClickListener, and the caller decides whether to call selectItem.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.R;
import com.pritabex.camy.api.CameraSettings;

import kotlin.NoWhenBranchMatchedException;

import com.pritabex.camy.databinding.PresetItemBinding;

import util.StringResolver;

public final class PresetModeAdapter extends ListAdapter {
    public final Context context;
    public OnItemClickListener listener;
    public int selectedPosition;

    public final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final PresetItemBinding binding;

        public PresetViewHolder(PresetItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    public PresetModeAdapter(Context context, app.preset.CaptureMode captureMode) {
        super(SettingItem.DIFF_CALLBACK);
        this.context = context;
        this.selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PresetViewHolder presetViewHolder = (PresetViewHolder) holder;
        SettingItem item = (SettingItem) getCurrentList().get(position);

        // Horizontal padding is read before setBackground because a new background can apply the
        // drawable's own padding. It is then restored with top and bottom forced to 0.
        int paddingStart = ((TextView) presetViewHolder.binding.tvTitle).getPaddingStart();
        int paddingEnd = ((TextView) presetViewHolder.binding.tvTitle).getPaddingEnd();
        int bgRes;
        int colorRes;
        String str;

        if (item instanceof SettingItem.PresetItem) {
            bgRes = R.drawable.selector_preview_preset_mode_bg;
            colorRes = R.color.selector_preview_preset_mode;
        } else {
            // Only PresetItem and SpacerItem are handled; any other SettingItem throws.
            if (!(item instanceof SettingItem.SpacerItem)) {
                throw new NoWhenBranchMatchedException();
            }
            bgRes = R.drawable.selector_preview_live_streaming_mode_bg;
            colorRes = R.color.selector_preview_live_streaming_mode_text;
        }
        ((TextView) presetViewHolder.binding.tvTitle).setBackground(ContextCompat.getDrawable(this.context, bgRes));
        ((TextView) presetViewHolder.binding.tvTitle).setTextColor(ContextCompat.getColorStateList(this.context, colorRes));
        ((TextView) presetViewHolder.binding.tvTitle).setPadding(paddingStart, 0, paddingEnd, 0);

        TextView textView = (TextView) presetViewHolder.binding.tvTitle;

        if (item instanceof SettingItem.PresetItem) {
            CameraSettings cameraSettings = ((SettingItem.PresetItem) item).data;
            // A non-null exposure is appended directly to the common_custom string with no
            // separator; otherwise the preset's name is resolved through StringResolver.
            if (cameraSettings.getExposure() != null) {
                String string = this.context.getString(R.string.common_custom);
                str = string + cameraSettings.getExposure();
            } else {
                str = StringResolver.resolve(cameraSettings.getPreset().getStringValue(), this.context);
            }
        } else if (item instanceof SettingItem.SpacerItem) {
            str = this.context.getString(R.string.common_live_streaming);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        textView.setText(str);

        // The checked flag drives the row's selector look, and binding a checked item records its
        // position.
        boolean isChecked = item.isChecked();
        presetViewHolder.itemView.setSelected(isChecked);
        if (isChecked) {
            this.selectedPosition = position;
        }

        presetViewHolder.itemView.setTag(item);
        // A new listener is made on every bind, so a click reports the position captured at the
        // last bind of this holder.
        presetViewHolder.itemView.setOnClickListener(new PresetClickListener2(PresetModeAdapter.this, presetViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_preview_preset, parent, false);

        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
        }

        PresetItemBinding presetItemBinding = new PresetItemBinding((ConstraintLayout) view, textView);
        return new PresetViewHolder(presetItemBinding);
    }

    /**
     * Returns null for any index outside 0 to itemCount - 1, including -1 when nothing is
     * selected.
     */
    public final SettingItem getItemAt(int i) {
        Integer valueOf;
        if (!(i >= 0 && i < getItemCount())) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(i);
        }
        if (valueOf == null) {
            return null;
        }
        int intValue = valueOf.intValue();
        return (SettingItem) getCurrentList().get(i);
    }

    public final void clearSelection() {
        // Clears the checked flag of the recorded item and rebinds it; an invalid position only
        // resets the field.
        int i = this.selectedPosition;
        SettingItem item = getItemAt(i);
        if (item != null) {
            item.setChecked(false);
            notifyItemChanged(i);
        }
        this.selectedPosition = -1;
    }

    public final void selectItem(int position) {
        // Clears the old selection first so only one item stays checked. An out-of-range position
        // leaves nothing selected.
        clearSelection();
        SettingItem item = getItemAt(position);
        if (item != null) {
            item.setChecked(true);
            this.selectedPosition = position;
            notifyItemChanged(position, null);
        }
    }
}
