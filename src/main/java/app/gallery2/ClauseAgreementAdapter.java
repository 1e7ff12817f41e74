/*
 * Shows clause rows in a RecyclerView. Agreement rows can be toggled, and their clause name can
 * carry a tappable link. Info rows open a detail screen. Checked agreement rows are kept in
 * checkedPositions, keyed by adapter position, and every toggle goes through setItemChecked. That
 * method updates the map, rebinds the row and calls updateSelectAllState, which saves the titles
 * of checked rows to PreferenceStore. It then tells ClauseListener whether all essential rows and
 * all rows are checked. Detail screens are never started here: an Intent is built and handed to
 * the listener.
 */
package app.gallery2;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.ClauseDetailActivity;
import com.pritabex.camy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.util.PreferenceHelper;

public final class ClauseAgreementAdapter extends ListAdapter<ClauseItem, RecyclerView.ViewHolder> {
    public final Context context;
    public ClauseListener listener;
    /**
     * Maps an adapter position to whether the item at that position was essential when it was
     * checked. Unchecked rows have no entry. Keys are plain indexes and are not remapped when the
     * list changes. Insertion order decides the order of the saved titles.
     */
    public final Map<Integer, Boolean> checkedPositions;

    /**
     * The adapter's only outward channel. It receives ready-built detail Intents, and after each
     * toggle it receives the essential-complete flag and the all-checked flag.
     */
    public interface ClauseListener {
        void openClauseDetail(Intent intent);
        void onSelectionChanged(boolean isAllEssentialChecked, boolean isAllChecked);
    }

    /**
     * One holder instance is the click listener for both the row view and its text view, so every
     * toggle arrives here.
     */
    public final class AgreementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final com.pritabex.camy.databinding.ClauseAgreementBinding binding;

        public AgreementViewHolder(com.pritabex.camy.databinding.ClauseAgreementBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            Integer tag = null;
            // A click on the text is forwarded to the row
            if (view instanceof TextView) {
                // The parent is the row. Its callOnClick runs this same onClick with the row as
                // the view, so the toggle uses the row's Integer tag. The return stops the text
                // view, which has no such tag, from being handled twice.
                ViewParent parent = ((TextView) view).getParent();
                View v = null;
                if (parent instanceof View) {
                    v = (View) parent;
                }
                if (v != null) {
                    v.callOnClick();
                }
                return;
            }

            // The row's tag is its adapter position, set in onBindViewHolder. A missing or
            // non-Integer tag makes the click do nothing.
            Object tagObj = (view == null) ? null : view.getTag();
            if (tagObj instanceof Integer) {
                tag = (Integer) tagObj;
            }
            if (tag == null) {
                return;
            }
            int pos = tag.intValue();
            // The new state is the opposite of the row's selected flag, which binding set from
            // checkedPositions. For example, an unselected row becomes checked = true and is added
            // to the map.
            boolean checked = !view.isSelected();
            ClauseAgreementAdapter.this.setItemChecked(pos, checked);
        }
    }

    /**
     * Info rows carry the whole ClauseItem.Info as their tag, so the click needs no position
     * lookup.
     */
    public final class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final com.pritabex.camy.databinding.ItemClauseInfoBinding binding;

        public InfoViewHolder(com.pritabex.camy.databinding.ItemClauseInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            Object obj = (view == null) ? null : view.getTag();
            ClauseItem info = obj instanceof ClauseItem.Info ? (ClauseItem.Info) obj : null;
            if (info == null) {
                return;
            }
            // An info item with no detail URL ignores the click.
            String str = info.detailLinkUrl;
            if (str != null) {
                ClauseAgreementAdapter clauseAgreementAdapter = ClauseAgreementAdapter.this;
                Intent intent = new Intent(clauseAgreementAdapter.context, ClauseDetailActivity.class);
                intent.putExtra("clause_detail_title", info.capitalizedContent());
                intent.putExtra("clause_detail_url", str);
                // Info rows always report the clause as checked to the detail screen; agreement
                // rows pass their real state.
                intent.putExtra("clause_detail_is_checked", true);
                ClauseListener listener = clauseAgreementAdapter.listener;
                if (listener != null) {
                    listener.openClauseDetail(intent);
                }
            }
        }
    }

    public ClauseAgreementAdapter(Context context) {
        super(ClauseItem.ITEM_CALLBACK);
        this.context = context;
        this.checkedPositions = new LinkedHashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is an agreement row and 1 is an info row. Any other ClauseItem subtype
        // throws, and onCreateViewHolder relies on only these two values.
        ClauseItem clauseItem = getCurrentList().get(position);
        if (clauseItem instanceof ClauseItem.Agreement) {
            return 0;
        }
        if (clauseItem instanceof ClauseItem.Info) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClauseItem item = getCurrentList().get(position);
        if (item instanceof ClauseItem.Agreement) {
            AgreementViewHolder agreementViewHolder = holder instanceof AgreementViewHolder ? (AgreementViewHolder) holder : null;
            if (agreementViewHolder != null) {

                String content = item.content;
                boolean isEssential = item.isEssential;
                // The label becomes the clause_agree_to format filled with the content, then a
                // space and the parenthesised essential or optional word.
                String requirement = isEssential
                        ? '(' + context.getString(R.string.common_essential) + ')'
                        : '(' + context.getString(R.string.common_optional) + ')';

                String agreeToFormat = context.getString(R.string.clause_agree_to);
                String fullText = String.format(agreeToFormat, Arrays.copyOf(new Object[]{content}, 1));
                String fullText2 = fullText + " " + requirement;

                ((TextView) agreementViewHolder.binding.tvClauseItem).setText(fullText2);

                // Copies the map's keys so this position can be tested for membership. Only
                // positions with an entry, meaning checked rows, are present.
                List<Integer> selectedPositions = new ArrayList<>(checkedPositions.size());
                for (Map.Entry<Integer, Boolean> entry : checkedPositions.entrySet()) {
                    selectedPositions.add(Integer.valueOf(((Number) entry.getKey()).intValue()));
                }

                boolean isPositionSelected = selectedPositions.contains(position);
                String detailUrl = item.detailLinkUrl;
                if (detailUrl != null) {
                    ClauseAgreementAdapter adapter = ClauseAgreementAdapter.this;

                    // Captures isPositionSelected at bind time. Because setItemChecked calls
                    // notifyItemChanged, each toggle rebinds the row, and the is_checked extra
                    // stays current.
                    Function0<Unit> onClick = () -> {
                        Intent intent = new Intent(adapter.context, ClauseDetailActivity.class);
                        intent.putExtra("clause_detail_title", item.capitalizedContent());
                        intent.putExtra("clause_detail_url", detailUrl);
                        intent.putExtra("clause_detail_is_checked", isPositionSelected);
                        intent.putExtra("clause_detail_index", position);
                        if (adapter.listener != null) {
                            adapter.listener.openClauseDetail(intent);
                        }
                        return Unit.INSTANCE;
                    };

                    SpannableString spannable = new SpannableString(fullText2);
                    int indexOf = StringsKt.indexOf(fullText2, content, 0, false);
                    boolean hasIndex = indexOf >= 0;

                    Integer startIndex = hasIndex ? Integer.valueOf(indexOf) : null;


                    if (startIndex != null) {
                        int start = startIndex.intValue();

                        int end = start + content.length();
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Link, underline and blue
                        // colour all cover the same range, so only the clause name looks and acts
                        // like a link.
                        spannable.setSpan(new LinkSpan(onClick), start, end, 33);
                        spannable.setSpan(new UnderlineSpan(), start, end, 33);
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cmy_color_blue)), start, end, 33);
                    }

                    ((TextView) agreementViewHolder.binding.tvClauseItem).setText(spannable);
                    ((TextView) agreementViewHolder.binding.tvClauseItem).setMovementMethod(LinkMovementMethod.getInstance());
                }

                // The selected flag drives the row's checkbox look and is what onClick inverts.
                agreementViewHolder.itemView.setSelected(isPositionSelected);
                agreementViewHolder.itemView.setTag(Integer.valueOf(position));
                // Both the row and its text view get the holder as listener. A tap on the text
                // outside the link is forwarded to the row and toggles it.
                agreementViewHolder.itemView.setOnClickListener(agreementViewHolder);
                ((TextView) agreementViewHolder.binding.tvClauseItem).setOnClickListener(agreementViewHolder);
                return;
            }
            return;
        }
        if (item instanceof ClauseItem.Info) {
            InfoViewHolder infoViewHolder = holder instanceof InfoViewHolder ? (InfoViewHolder) holder : null;
            if (infoViewHolder != null) {
                ((TextView) infoViewHolder.binding.tvTitle).setText(item.capitalizedContent());
                // The item itself becomes the tag that InfoViewHolder.onClick reads back.
                infoViewHolder.itemView.setTag(item);
                infoViewHolder.itemView.setOnClickListener(infoViewHolder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only view type 1 gets the info layout; every other value falls through to the agreement
        // layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_clause_info, parent, false);
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
            }
            com.pritabex.camy.databinding.ItemClauseInfoBinding binding = new com.pritabex.camy.databinding.ItemClauseInfoBinding((ConstraintLayout) view, textView);
            return new InfoViewHolder(binding);
        }

        View view = inflater.inflate(R.layout.item_clause_agreement, parent, false);
        // i always holds the ID being looked up, so the exception names the first required child
        // view that is missing.
        int i = R.id.guideline_left;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
        if (guideline != null) {
            i = R.id.guideline_right;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
            if (guideline2 != null) {
                i = R.id.iv_clause_item_checkbox;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clause_item_checkbox);
                if (imageView != null) {
                    i = R.id.tv_clause_item;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_clause_item);
                    if (textView2 != null) {
                        com.pritabex.camy.databinding.ClauseAgreementBinding binding = new com.pritabex.camy.databinding.ClauseAgreementBinding((ConstraintLayout) view, guideline, guideline2, imageView, textView2);
                        return new AgreementViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void updateSelectAllState() {
        // A set drops repeated titles and keeps them in the order rows were checked. Positions
        // that no longer exist in the current list, and items without a title, are skipped.
        Collection<String> savedTags = new LinkedHashSet<>();
        for (int position : checkedPositions.keySet()) {
            List<ClauseItem> currentList = getCurrentList();
            ClauseItem item = (ClauseItem) CollectionsKt.getOrNull(currentList, position);
            if (item != null && item.title != null) {
                savedTags.add(item.title);
            }
        }
        // The whole stored list is replaced on every call; with nothing checked, an empty list is
        // written.
        PreferenceHelper.save(context, "clause_optional_agreed_tags", CollectionsKt.toList(savedTags));

        List<ClauseItem> currentList2 = getCurrentList();

        // Counts the essential items in the current list. The negative check catches int overflow
        // of the counter.
        int totalEssentialCount = 0;
        if (currentList2.isEmpty()) {
            totalEssentialCount = 0;
        } else {
            Iterator<ClauseItem> iterator = currentList2.iterator();
            while (iterator.hasNext()) {
                ClauseItem item = iterator.next();
                if (item.isEssential) {
                    totalEssentialCount++;
                    if (totalEssentialCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        // Counts map entries whose stored value is true, meaning checked rows that were essential
        // when they were checked.
        int currentEssentialCount = this.checkedPositions.isEmpty() ? 0 : 0;
        if (!this.checkedPositions.isEmpty()) {
            for (Map.Entry entry : this.checkedPositions.entrySet()) {
                if (((Boolean) entry.getValue()).booleanValue()) {
                    currentEssentialCount++;
                }
            }
        }

        int countNonNull = this.checkedPositions.size();
        // For example, 3 essential rows with 2 of them checked gives false. A list with no
        // essential rows and no essential entries gives true.
        boolean isCompleted = totalEssentialCount == currentEssentialCount;

        int listSize = getCurrentList().size();
        // Compares the number of checked entries with the list size. For example, 5 rows with 5
        // entries gives true. An empty list with an empty map also gives true.
        boolean isAllChecked = countNonNull == listSize;

        ClauseListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(isCompleted, isAllChecked);
        }
    }

    /**
     * Positions outside the current list are ignored. Checking a row that is already checked just
     * rewrites its entry, and unchecking a row that is not checked changes nothing in the map.
     * Both cases still rebind the row and report state.
     */
    public final void setItemChecked(int position, boolean isChecked) {
        List<ClauseItem> currentList = getCurrentList();
        ClauseItem item = (ClauseItem) CollectionsKt.getOrNull(currentList, position);
        if (item == null) {
            return;
        }
        if (isChecked) {
            checkedPositions.put(position, Boolean.valueOf(item.isEssential));
        } else {
            checkedPositions.remove(position);
        }
        // The rebind refreshes the row's selected look and the is_checked value captured by its
        // link.
        notifyItemChanged(position, null);
        updateSelectAllState();
    }
}
