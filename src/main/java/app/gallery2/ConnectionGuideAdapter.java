/*
 * Plain RecyclerView adapter over a replaceable list of ConnectionGuideStepItem steps. Each row
 * shows an optional image, a main text and an optional second text. Values of 0 or an empty string
 * mean a part is absent. The items field is assigned directly, with no diffing here, so whoever
 * replaces it must notify the adapter.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.R;

import com.pritabex.camy.databinding.ItemConnectionGuideBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConnectionGuideAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<ConnectionGuideStepItem> items;

    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public final ItemConnectionGuideBinding binding;

        public GuideViewHolder(ItemConnectionGuideBinding viewCache) {
            super((ConstraintLayout) viewCache.root);
            this.binding = viewCache;
        }
    }

    public ConnectionGuideAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount is 0 until items is assigned.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
        ConnectionGuideStepItem connectionGuideStepItem = this.items.get(position);
        Number num = connectionGuideStepItem.imageDrawableRes;
        String text2 = null;
        // 0 means the step has no image
        if (num.intValue() == 0) {
            num = null;
        }
        // The image is only set when a resource is given; an absent image leaves the view as it
        // was.
        if (num != null) {
            ((ImageView) guideViewHolder.binding.ivGuideImage).setImageDrawable(ContextCompat.getDrawable(this.context, num.intValue()));
        }
        String str = connectionGuideStepItem.textStringRes;
        // An empty main text is treated as absent, and the text view is left unchanged.
        if (str.length() == 0) {
            str = null;
        }
        if (str != null) {
            ((TextView) guideViewHolder.binding.tvGuideText).setText(str);
        }
        ((TextView) guideViewHolder.binding.tvGuideText2).setVisibility(8);
        // The second text is first hidden with 8 (View.GONE), then shown with 0 (View.VISIBLE)
        // only when non-empty. This way a recycled holder never keeps an earlier step's second
        // line.
        String str2 = connectionGuideStepItem.text2StringRes;
        if (!(str2.length() == 0)) {
            text2 = str2;
        }
        if (text2 != null) {
            ((TextView) guideViewHolder.binding.tvGuideText2).setVisibility(0);
            ((TextView) guideViewHolder.binding.tvGuideText2).setText(text2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_connection_guide, parent, false);
        // missingId always holds the ID being looked up, so the exception names the first required
        // child view that is missing.
        int missingId = R.id.iv_guide_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_guide_image);
        if (imageView != null) {

            missingId = R.id.tv_guide_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_guide_text);
            if (textView != null) {
                missingId = R.id.tv_guide_text2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_guide_text2);
                if (textView2 != null) {
                    ItemConnectionGuideBinding binding = new ItemConnectionGuideBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                    return new GuideViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
