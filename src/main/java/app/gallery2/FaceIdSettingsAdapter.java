/*
 * Lists face ID entries as settings rows and forwards row clicks to an optional listener.
 * ListAdapter, with FaceIdData.DIFF_CALLBACK, holds the current list. onCreateViewHolder inflates
 * the row and resolves its views. onBindViewHolder sets the name, a status label and the enabled
 * state, all based on whether the entry has an image URL. Each bind attaches a new
 * ItemClickAdapterListener that carries that row's position.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;

import app.preset.FaceIdData;
import kotlin.jvm.internal.Intrinsics;
import com.pritabex.camy.databinding.ListItemSettingsCommonBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceIdSettingsAdapter extends ListAdapter<FaceIdData, RecyclerView.ViewHolder> {
    public final Context context;

    public OnItemClickListener listener;

    public FaceIdSettingsAdapter(Context context) {
        super(FaceIdData.DIFF_CALLBACK);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_settings_common, parent, false);
        // missingId always holds the ID being looked up, so a failed lookup raises an exception
        // naming the first absent view.
        int missingId = R.id.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            missingId = R.id.iv_switch;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_switch);
            if (ivSwitch != null) {
                missingId = R.id.tv_main;
                TextView tvMain = (TextView) ViewBindings.findChildViewById(view, R.id.tv_main);
                if (tvMain != null) {
                    missingId = R.id.tv_right;
                    TextView tvRight = (TextView) ViewBindings.findChildViewById(view, R.id.tv_right);
                    if (tvRight != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        ListItemSettingsCommonBinding binding =
                                new ListItemSettingsCommonBinding(layout, ivArrow, ivSwitch, tvMain, tvRight);
                        return new SettingsItemViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        FaceIdData item = getCurrentList().get(position);
        // Holders of any other type are left unbound.
        SettingsItemViewHolder holder2 = holder instanceof SettingsItemViewHolder ? (SettingsItemViewHolder) holder : null;
        if (holder2 != null) {
            Intrinsics.checkNotNullExpressionValue(item, "item");

            // An entry with no imageUrl is shown disabled and labelled with the
            // face_id_unregistered text; an entry with an imageUrl is enabled and labelled with
            // the face_id_view_delete text.
            holder2.itemView.setEnabled(item.imageUrl != null);
            ((TextView) holder2.binding.tvMain).setText(item.name);
            ((TextView) holder2.binding.tvRight).setText(item.imageUrl == null
                    ? FaceIdSettingsAdapter.this.context.getString(R.string.face_id_unregistered)
                    : FaceIdSettingsAdapter.this.context.getString(R.string.face_id_view_delete));

            // The tag holds the FaceIdData itself, not its position; clicks get their position
            // from ItemClickAdapterListener instead.
            holder2.itemView.setTag(item);

            View itemView = holder2.itemView;
            FaceIdSettingsAdapter faceIdSettingsAdapter = FaceIdSettingsAdapter.this;
            // Each bind creates a new listener that captures this bind's position, replacing the
            // one from any earlier bind of the view.
            itemView.setOnClickListener(new ItemClickAdapterListener(faceIdSettingsAdapter, position));
        }
    }

    public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {
        public final ListItemSettingsCommonBinding binding;

        /**
         * Makes the right-hand text and the arrow visible (0 is View.VISIBLE) once per holder;
         * ivSwitch keeps whatever visibility the layout gives it.
         */
        public SettingsItemViewHolder(ListItemSettingsCommonBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            ((TextView) binding.tvRight).setVisibility(0);
            ((ImageView) binding.ivArrow).setVisibility(0);
        }
    }
}
