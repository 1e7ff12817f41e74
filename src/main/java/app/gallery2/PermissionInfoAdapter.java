/*
 * Shows PermissionInfoItem rows in a RecyclerView, using PermissionInfoItem.ITEM_CALLBACK for item
 * comparison. h inflates the row layout, looks up its three text views and wraps them in a binding
 * held by the view holder. f numbers each row and labels it as essential or optional. The Context
 * passed in is used both for inflating and for loading those labels.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.databinding.ItemPermissionInfoBinding;

import com.pritabex.camy.R;

public final class PermissionInfoAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final Context context;

    public PermissionInfoAdapter(Context context) {
        super(PermissionInfoItem.ITEM_CALLBACK);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission_info, parent, false);
        // missingId always names the view being looked up, so if a lookup returns null the
        // exception reports the first missing ID rather than a generic failure.
        int missingId = R.id.tv_perm_info_item_bullet;
        TextView tvBullet = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_perm_info_item_bullet);
        if (tvBullet != null) {
            missingId = R.id.tv_perm_info_item_content;
            TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_perm_info_item_content);
            if (tvContent != null) {
                missingId = R.id.tv_perm_info_item_title;
                TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_perm_info_item_title);
                if (tvTitle != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    ItemPermissionInfoBinding binding = new ItemPermissionInfoBinding(root, tvBullet, tvContent, tvTitle);
                    return new PermissionInfoViewHolder(binding);
                }
            }
        }
        // Thrown only when the inflated layout lacks one of the three required views.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PermissionInfoViewHolder holder = (PermissionInfoViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        PermissionInfoItem item = (PermissionInfoItem) getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        // Numbering is one-based: the item at position 0 with title "Camera" and the essential
        // flag set shows "1. Camera (" followed by the essential label and ")". The bullet view is
        // bound in h but never set here.
        String titleText = (position + 1) + ". " + item.title + " " + (item.isEssential
                ? new StringBuilder().append('(').append(context.getString(com.pritabex.camy.R.string.common_essential)).append(')').toString()
                : new StringBuilder().append('(').append(context.getString(com.pritabex.camy.R.string.common_optional)).append(')').toString());
        String contentText = item.content;
        ((TextView) holder.binding.tvTitle).setText(titleText);
        ((TextView) holder.binding.tvContent).setText(contentText);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it only carries the binding
     * so that f can reach the title and content views.
     */
    public final class PermissionInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemPermissionInfoBinding binding;

        public PermissionInfoViewHolder(ItemPermissionInfoBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
