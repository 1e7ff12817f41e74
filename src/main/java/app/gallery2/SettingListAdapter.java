/*
 * Renders a list of SettingItemData rows, choosing one of three layouts and filling different
 * widgets according to each item's showType. Items are appended through addItem, and a() reports
 * how many there are. h inflates a layout for each view type and stores the parent's context in
 * the context field. f later reads that field to turn 8 dp into pixels for the first title row, so
 * h must run before f binds a title at position 0. c maps showType to a view type, and f switches
 * on that value to decide which widgets to show, hide and fill.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtil;
import com.pritabex.camy.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class SettingListAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from the parent's context each time h creates a holder and null until then; f
     * reaches Intrinsics.B and throws if it is still null when binding a title row at position 0.
     */
    public Context context;
    /**
     * Holds the rows in display order. The positions passed to c and f index it directly, so they
     * must be below its size.
     */
    public ArrayList<SettingItemData> items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // showType values 0 through 6 pass through unchanged as the view type. Any other value,
        // for example 9, yields -1; h inflates the common layout for -1, and f binds nothing for
        // it through its default branch.
        int showType = ((SettingItemData) this.items.get(position)).showType;
        if (showType == 0) {
            return 0;
        }
        if (showType == 1) {
            return 1;
        }
        if (showType == 2) {
            return 2;
        }
        if (showType == 3) {
            return 3;
        }
        if (showType == 4) {
            return 4;
        }
        if (showType == 5) {
            return 5;
        }
        if (showType != 6) {
            return -1;
        }
        return 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SettingItemData listItem = (SettingItemData) this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "listData[position]");
        SettingItemData settingItemData = listItem;
        // The view type is recomputed from the item being bound, so the branch taken always
        // matches that item's current showType.
        switch (viewHolder.adapter.getItemViewType(position)) {
            // Type 0 is a section header built from the title layout, showing the item's title.
            case 0: {
                TextView titleView = (TextView) viewHolder.itemView.findViewById(R.id.tv_setting_title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(settingItemData.title);
                // Only the header at position 0 gets an explicit 8 dp top margin; headers at other
                // positions are left with whatever margin their params already hold.
                if (position == 0) {
                    ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    // Without margin-capable layout params there is no top margin to adjust, so
                    // binding ends here.
                    if (marginLayoutParams == null) {
                        return;
                    }
                    Context holderContext = viewHolder.adapter.context;
                    if (holderContext != null) {
                        // The margin is stored in pixels, converted from 8 dp through
                        // DimensionUtil using the context that h saved.
                        marginLayoutParams.topMargin = DimensionUtil.dpToPx(holderContext, 8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            // Type 1 is a plain row on the common layout: the title is shown, the switch image is
            // hidden, and clicks on the whole row go to the holder.
            case 1: {
                View mainView = viewHolder.itemView.findViewById(R.id.tvMain);
                Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.tvMain)");
                TextView mainText = (TextView) mainView;
                View switchView = viewHolder.itemView.findViewById(R.id.ivRightSwitchBtn);
                Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.ivRightSwitchBtn)");
                ImageView switchButton = (ImageView) switchView;
                mainText.setVisibility(View.VISIBLE);
                mainText.setText(settingItemData.title);
                switchButton.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(viewHolder);
                return;
            }
            // Type 2 adds subText as right-hand text beside the title, hides the switch image and
            // sends row clicks to the holder.
            case 2: {
                View mainView = viewHolder.itemView.findViewById(R.id.tvMain);
                Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.tvMain)");
                TextView mainText = (TextView) mainView;
                View rightView = viewHolder.itemView.findViewById(R.id.tvRight);
                Intrinsics.checkNotNullExpressionValue(rightView, "itemView.findViewById(R.id.tvRight)");
                TextView rightText = (TextView) rightView;
                View switchView = viewHolder.itemView.findViewById(R.id.ivRightSwitchBtn);
                Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.ivRightSwitchBtn)");
                ((ImageView) switchView).setVisibility(View.GONE);
                mainText.setText(settingItemData.title);
                rightText.setText(settingItemData.subText);
                viewHolder.itemView.setOnClickListener(viewHolder);
                return;
            }
            // Type 3 is a toggle row. The switch image's selected state follows switchOn, the
            // ivRightBtn image is hidden, and row clicks go to the holder.
            case 3: {
                View mainView = viewHolder.itemView.findViewById(R.id.tvMain);
                Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.tvMain)");
                TextView mainText = (TextView) mainView;
                View rightButtonView = viewHolder.itemView.findViewById(R.id.ivRightBtn);
                Intrinsics.checkNotNullExpressionValue(rightButtonView, "itemView.findViewById(R.id.ivRightBtn)");
                ImageView rightButton = (ImageView) rightButtonView;
                View switchView = viewHolder.itemView.findViewById(R.id.ivRightSwitchBtn);
                Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.ivRightSwitchBtn)");
                ImageView switchButton = (ImageView) switchView;
                mainText.setText(settingItemData.title);
                // A change to switchOn is only shown after this item is bound again, because the
                // selected state is copied here.
                switchButton.setSelected(settingItemData.switchOn);
                rightButton.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(viewHolder);
                return;
            }
            // Type 4 uses the explain layout and shows the title as its text. It registers no
            // click listener.
            case 4: {
                View explainView = viewHolder.itemView.findViewById(R.id.explain);
                Intrinsics.checkNotNullExpressionValue(explainView, "itemView.findViewById(R.id.explain)");
                TextView explainText = (TextView) explainView;
                explainText.setVisibility(View.VISIBLE);
                explainText.setText(settingItemData.title);
                return;
            }
            // Type 5 shows only the title and hides both right-side images. It registers no click
            // listener.
            case 5: {
                View mainView = viewHolder.itemView.findViewById(R.id.tvMain);
                Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.tvMain)");
                TextView mainText = (TextView) mainView;
                View rightButtonView = viewHolder.itemView.findViewById(R.id.ivRightBtn);
                Intrinsics.checkNotNullExpressionValue(rightButtonView, "itemView.findViewById(R.id.ivRightBtn)");
                ImageView rightButton = (ImageView) rightButtonView;
                View switchView = viewHolder.itemView.findViewById(R.id.ivRightSwitchBtn);
                Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.ivRightSwitchBtn)");
                ImageView switchButton = (ImageView) switchView;
                mainText.setText(settingItemData.title);
                rightButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                return;
            }
            // Type 6 shows the title and subText and hides both images. The holder listens only on
            // the right-hand text, not on the whole row.
            case 6: {
                View mainView = viewHolder.itemView.findViewById(R.id.tvMain);
                Intrinsics.checkNotNullExpressionValue(mainView, "itemView.findViewById(R.id.tvMain)");
                TextView mainText = (TextView) mainView;
                View rightView = viewHolder.itemView.findViewById(R.id.tvRight);
                Intrinsics.checkNotNullExpressionValue(rightView, "itemView.findViewById(R.id.tvRight)");
                TextView rightText = (TextView) rightView;
                View rightButtonView = viewHolder.itemView.findViewById(R.id.ivRightBtn);
                Intrinsics.checkNotNullExpressionValue(rightButtonView, "itemView.findViewById(R.id.ivRightBtn)");
                ImageView rightButton = (ImageView) rightButtonView;
                View switchView = viewHolder.itemView.findViewById(R.id.ivRightSwitchBtn);
                Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.ivRightSwitchBtn)");
                ImageView switchButton = (ImageView) switchView;
                mainText.setText(settingItemData.title);
                rightText.setText(settingItemData.subText);
                rightButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                rightText.setOnClickListener(viewHolder);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Overwritten with every new holder. This is the context f uses for the dp-to-pixel
        // conversion.
        this.context = parentContext;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_title, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_common, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view1");
        } else if (viewType != 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_common, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view1");
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_explain, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
        }
        return new ViewHolder(view);
    }

    /**
     * Only appends to the list; nothing is notified here.
     */
    public final void addItem(SettingItemData settingItemData) {
        this.items.add(settingItemData);
    }

    /**
     * Keeps its creating adapter so that f can reach the adapter's type mapping and context
     * through the holder. f registers it as the click listener for row types 1, 2, 3 and 6.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // The adapter that created this holder
        final SettingListAdapter adapter = SettingListAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
