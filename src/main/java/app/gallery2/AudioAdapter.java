/*
 * Lists AiAudioItem entries held in d.f, with AiAudioItem.DIFF_CALLBACK passed to the base
 * constructor. Each bound row gets a two-line label made of a category name and a bold, larger,
 * tinted number, and a background chosen by the track's category. The row also gets the item as
 * its tag and a new PositionClickListener for its position. That listener clears the other items'
 * selection and then calls clickListener, which this class only stores. h inflates the row layout
 * and throws, naming the missing view, if any required view is absent.
 */
package app.gallery2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import com.pritabex.camy.databinding.ListItemEditAiAudioBinding;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class AudioAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final Context context;
    /**
     * Set by callers and invoked only by PositionClickListener, after the selection flags are
     * updated. If it is null, the callback is skipped.
     */
    public OnItemClickListener clickListener;

    public AudioAdapter(Context context) {
        super(AiAudioItem.DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * Resets isPlaying on every item and leaves isSelected untouched, then calls e(0, a()).
     */
    public final void clearSelection() {
        Iterable<AiAudioItem> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        for (AiAudioItem aiAudioItem : currentList) {
            aiAudioItem.isPlaying = false;
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String categoryName;
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        AiAudioItem item = (AiAudioItem) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        TextView textView = (TextView) viewHolder.binding.tvAudioTitle;
        SpannableString title = null;
        AudioTrack audioTrack = item.bgm;
        // Only these three track kinds get a category name. Any other track, or a null bgm, leaves
        // categoryName null, and the label text is then set to null.
        if (audioTrack instanceof AudioTrack.Cheerful) {
            categoryName = viewHolder.adapter.context.getString(R.string.cheerful);
        } else if (audioTrack instanceof AudioTrack.Happy) {
            categoryName = viewHolder.adapter.context.getString(R.string.happy);
        } else if (audioTrack instanceof AudioTrack.Sensitive) {
            categoryName = viewHolder.adapter.context.getString(R.string.sensitive);
        } else {
            categoryName = null;
        }
        if (categoryName != null) {
            AudioTrack currentTrack = item.bgm;
            // The number shown is the track index plus one, so an index of 0 is formatted into
            // bgm_number as 1.
            int index = currentTrack == null ? -1 : currentTrack.getIndex();
            String numberFormat = viewHolder.adapter.context.getString(R.string.bgm_number);
            Intrinsics.checkNotNullExpressionValue(numberFormat, "context.getString(R.string.bgm_number)");
            String numberText = String.format(numberFormat, java.util.Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
            String fullText = categoryName + "\n" + numberText;
            SpannableString spannableString = new SpannableString(fullText);
            // The value from U is treated as a start position in fullText, and a negative value
            // means no styling. Example: a start of 6 and a two-character number text give spans
            // covering 6 to 8.
            Integer matchIndex = fullText.indexOf(numberText);
            if (!(matchIndex.intValue() >= 0)) {
                matchIndex = null;
            }
            if (matchIndex != null) {
                int intValue = matchIndex.intValue();
                int length = numberText.length() + intValue;
                // The number text is made bold (style 1), set to 20 dip, and coloured with
                // cmy_color_white_80 resolved through a0.a_2.b. The category name keeps the
                // default styling.
                spannableString.setSpan(new StyleSpan(1), intValue, length, 33);
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), intValue, length, 33);
                spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(viewHolder.adapter.context, R.color.cmy_color_white_80)), intValue, length, 33);
            }
            title = spannableString;
        }
        textView.setText(title);
        // Only selected rows show thirdChild and firstChild. firstChild is also hidden when bgm is
        // null. Its background shows the pause selector while isPlaying is set and the play
        // selector otherwise.
        if (item.isSelected) {
            ((View) viewHolder.binding.viewAudioSelected).setVisibility(View.VISIBLE);
            Objects.requireNonNull(viewHolder.adapter);
            ((ImageView) viewHolder.binding.ivAudioPlayPause).setVisibility((item.bgm == null ? 1 : 0) == 1 ? View.GONE : 0);
            ((ImageView) viewHolder.binding.ivAudioPlayPause).setBackgroundResource(item.isPlaying ? R.drawable.selector_btn_ai_audio_pause : R.drawable.selector_btn_ai_audio_play);
        } else {
            ((View) viewHolder.binding.viewAudioSelected).setVisibility(View.GONE);
            ((ImageView) viewHolder.binding.ivAudioPlayPause).setVisibility(View.GONE);
        }
        View itemView = viewHolder.itemView;
        Context itemContext = viewHolder.adapter.context;
        AudioTrack track = item.bgm;
        // Each category has its own background drawable. A null bgm falls back to a plain one.
        itemView.setBackground(androidx.core.content.ContextCompat.getDrawable(itemContext, track instanceof AudioTrack.Cheerful ? R.drawable.shape_ai_edit_audio_bg_1 : track instanceof AudioTrack.Happy ? R.drawable.shape_ai_edit_audio_bg_2 : track instanceof AudioTrack.Sensitive ? R.drawable.shape_ai_edit_audio_bg_3 : R.drawable.shape_ai_edit_audio_bg_none));
        // Stores the bound item as the row view's tag.
        viewHolder.itemView.setTag(item);
        // A new listener is created on every bind, so it always holds the position the row is
        // bound to now, even after recycling.
        viewHolder.itemView.setOnClickListener(new PositionClickListener(viewHolder.adapter, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_ai_audio, parent, false);
        // missingId is advanced before each lookup, so the exception names the view that failed.
        // Example: if the title view is absent, the message names tv_audio_title.
        int missingId = R.id.iv_audio_play_pause;
        ImageView playPauseView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_audio_play_pause);
        if (playPauseView != null) {
            missingId = R.id.tv_audio_title;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_audio_title);
            if (titleView != null) {
                missingId = R.id.view_audio_selected;
                View selectedView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_audio_selected);
                if (selectedView != null) {
                    // The root layout, the three views found and the constant 3 go into
                    // ThrowableSnapshot. Its getLayout result becomes the holder's view.
                    ListItemEditAiAudioBinding binding = new ListItemEditAiAudioBinding((ConstraintLayout) view, playPauseView, titleView, selectedView);
                    return new ViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * f reads firstChild, secondChild and thirdChild from this binding, casting them to
         * ImageView, TextView and View.
         */
        public final ListItemEditAiAudioBinding binding;
        // The adapter that created this holder
        final AudioAdapter adapter = AudioAdapter.this;

        public ViewHolder(ListItemEditAiAudioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
