/*
 * Builds and runs one configurable dialog whose body is chosen by the integer type in dialogData.
 * The body can be plain text with an optional sub-line, a tappable list, a preset-name editor, a
 * two-entry radio list, a list of nearby Wi-Fi network names, or a three-entry resolution list.
 * onCreateDialog inflates the layout, checks that every required view exists, stores the result in
 * binding and wraps its root in an AlertDialog; onCreateView then uses that binding to show the
 * section for the type and to set up the title, buttons and do-not-show-again row. Button taps go
 * through onClick to clickListener.onUpdate with the button's Integer tag, while list taps report
 * action 99 with a position or an item title. dialogData has to be set, for example through
 * setDialogData, before the dialog is created, because both creation methods read it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.pritabex.camy.R;

import app.gallery2.ActionClickListener;
import app.gallery2.HeadTrackerAdapter;
import app.gallery2.ListDialogAdapter;
import app.gallery2.OnItemClickListener;
import app.gallery2.RadioSettingData;
import app.gallery2.RecyclerItemClickListener;
import databinding.BodyDefaultTextBinding;
import databinding.DialogBodyListBinding;
import databinding.DialogCustomBinding;
import databinding.DialogTitleBinding;
import databinding.LiveStreamingLayoutBinding;
import databinding.PresetLayoutBinding;
import app.ui.ActivityClickListener;
import app.ui.ClickDispatcher;
import app.util.Logger;

/**
 * Extends BaseDialog, which supplies the dialogData, clickListener and viewBinding fields used
 * below. The fragment is its own button listener and also its own AdapterView item listener.
 */
public final class OptionDialogFragment extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Type value 0 has no body branch in onCreateView, so a dialog of this type shows only its
     * title, buttons and optional checkbox row.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Sent as the third argument of every clickListener.onUpdate call. Within this class it
     * changes only in type 103, when the view tagged 4 is toggled, so in every other type it stays
     * false unless set from outside.
     */
    public boolean doNotShowAgain;
    public DialogCustomBinding binding;
    /**
     * Assigned only by the list types 102, 109 and 110. The 109 and 110 item listeners read it
     * back to look up the tapped item, so it must be assigned before any tap can arrive.
     */
    public ListDialogAdapter adapter;
    /**
     * Assigned only in type 108; its null checks end in throw null, so the radio-list click
     * handler depends on that branch having run first.
     */
    public HeadTrackerAdapter headTrackerAdapter;
    /**
     * Stays -1 until onItemClick records a position for types 108, 109 or 110, and it is passed
     * unchanged as the last onUpdate argument from button clicks.
     */
    public int selectedIndex = -1;
    // Lazily resolves the preset name input once the binding exists
    public final kotlin.Lazy EntityLogDao;

    /**
     * The constructor only builds the provider for the preset-name field; nothing touches binding
     * yet, because binding is created later in onCreateDialog.
     */
    public OptionDialogFragment() {
        // The provider's invoke reads binding at the time it is called, so getPresetNameEdit is
        // usable only after onCreateDialog has assigned binding.
        final class PresetNameEditProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // A null binding never reaches the cast below: that path ends in throw null, which
                // in Java raises a NullPointerException.
                DialogCustomBinding binding = OptionDialogFragment.this.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText etPresetName = (EditText) binding.bodyPresetLayout.etPresetName;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etPresetName, "binding.bodyPresetLayout.etPresetName");
                return etPresetName;
            }

            public PresetNameEditProvider() {
                super(0);
            }
        }
        // EntityLogDao holds whatever l2.n_2.q returns for the provider, and getPresetNameEdit
        // casts that value's getValue() result to EditText.
        EntityLogDao = kotlin.LazyKt.lazy(new PresetNameEditProvider());
    }

    // Default-argument bridge: a set bit in mask replaces the matching argument with its default
    public static void setDialogData(OptionDialogFragment fragment, int type, String title, String body, String leftButtonTitle, String rightButtonTitle, boolean showDoNotShowAgain, boolean cancelable, boolean canceledOnTouchOutside, int mask) {
        // Of the mask bits, only 2, 16, 32, 64 and 128 are tested. type, body and leftButtonTitle
        // are always used as passed. For example, mask 18 (2 | 16) drops both title and
        // rightButtonTitle.
        String rightTitle = null;
        // With bit 2 set the title becomes null, and onCreateView then hides the title bar and,
        // for type 100, applies the no-title padding.
        String dialogTitle = (mask & 2) != 0 ? null : title;
        if ((mask & 16) == 0) {
            rightTitle = rightButtonTitle;
        }
        // The defaults differ per flag: the checkbox row defaults to hidden (false), cancelable
        // defaults to true and touch-outside cancel defaults to false. For example, mask 224 gives
        // false, true, false whatever booleans were passed.
        boolean showCheckbox = (mask & 32) != 0 ? false : showDoNotShowAgain;
        boolean isCancelable = (mask & 64) != 0 ? true : cancelable;
        boolean cancelOnTouch = (mask & 128) != 0 ? false : canceledOnTouchOutside;
        // Null body and button titles are stored as empty strings, which onCreateView treats the
        // same as absent, so a right or left title that is null or "" hides that button. The list,
        // the other null slots and the trailing 824 are passed as fixed values.
        fragment.dialogData = new CustomDialogObj(type, dialogTitle, body == null ? "" : body, null, null, null, leftButtonTitle == null ? "" : leftButtonTitle, rightTitle == null ? "" : rightTitle, null, null, showCheckbox, isCancelable, cancelOnTouch, 824);
    }

    /**
     * Each section of the layout is shown with setVisibility(0) (VISIBLE) only for its own type,
     * so sections outside the chosen type keep whatever visibility the layout file gives them.
     * Every use of binding here depends on onCreateDialog having run first.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ResourceType"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean titleNotVisible;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // All four values fall back to null when dialogData is missing. With a null type no body
        // branch matches, so only the title, button and checkbox logic below runs.
        CustomDialogObj dialogModel = this.dialogData;
        Integer modeType = dialogModel == null ? null : dialogModel.type;
        CustomDialogObj dialogModel2 = this.dialogData;
        String title = dialogModel2 == null ? null : dialogModel2.title;
        CustomDialogObj dialogModel3 = this.dialogData;
        String body = dialogModel3 == null ? null : dialogModel3.body;
        CustomDialogObj dialogModel4 = this.dialogData;
        List<CustomDialogListItem> items = dialogModel4 == null ? null : dialogModel4.listItems;
        boolean buttonsVisible = true;
        // A null or empty title hides the title bar with GONE (8) and records titleNotVisible,
        // which the type-100 branch later uses to change its padding.
        if (title == null || title.length() == 0) {
            DialogCustomBinding dialogCustomBinding = this.binding;
            if (dialogCustomBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding.clTitleText.getRoot().setVisibility(8);
            titleNotVisible = true;
        } else {
            DialogCustomBinding dialogCustomBinding2 = this.binding;
            if (dialogCustomBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding2.clTitleText.getRoot().setVisibility(0);
            DialogCustomBinding dialogCustomBinding3 = this.binding;
            if (dialogCustomBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding3.clTitleText.tvTitle).setText(title);
            titleNotVisible = false;
        }
        // Type 100: body text always, and a sub-line only when the item returned from items has a
        // non-null title. Otherwise the sub-line keeps its layout visibility.
        if (modeType != null && modeType.intValue() == 100) {
            DialogCustomBinding dialogCustomBinding4 = this.binding;
            if (dialogCustomBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding4.bodyDefaultTextLayout.getRoot().setVisibility(0);
            DialogCustomBinding dialogCustomBinding5 = this.binding;
            if (dialogCustomBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding5.bodyDefaultTextLayout.tvBodyDefaultText).setText(body);
            // Each level of the chain is null-checked, so a missing list, a missing first element
            // or a null title all leave the sub-line untouched instead of failing.
            if (items != null) {
                CustomDialogListItem firstItem = (CustomDialogListItem) kotlin.collections.CollectionsKt.firstOrNull(items);
                if (firstItem != null) {
                    String subText = firstItem.title;
                    if (subText != null) {
                        DialogCustomBinding dialogCustomBinding6 = this.binding;
                        if (dialogCustomBinding6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) dialogCustomBinding6.bodyDefaultTextLayout.tvBodyDefaultTextSub).setVisibility(0);
                        DialogCustomBinding dialogCustomBinding7 = this.binding;
                        if (dialogCustomBinding7 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) dialogCustomBinding7.bodyDefaultTextLayout.tvBodyDefaultTextSub).setText(subText);
                    }
                }
            }
            // Without a title bar the text block would sit against the dialog edge, so its top and
            // bottom padding are replaced with the no-title dimension while its start and end
            // padding are kept.
            if (titleNotVisible) {
                Context context = requireContext();
                DialogCustomBinding dialogCustomBinding33 = this.binding;
                if (dialogCustomBinding33 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingStart = dialogCustomBinding33.bodyDefaultTextLayout.getRoot().getPaddingStart();
                DialogCustomBinding dialogCustomBinding34 = this.binding;
                if (dialogCustomBinding34 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingEnd = dialogCustomBinding34.bodyDefaultTextLayout.getRoot().getPaddingEnd();
                // The same pixel value is applied to both top and bottom in the setPadding call
                // below.
                int padding = context.getResources().getDimensionPixelSize(R.dimen.cmy_common_dialog_padding_top_bottom_no_title);
                DialogCustomBinding dialogCustomBinding35 = this.binding;
                if (dialogCustomBinding35 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogCustomBinding35.bodyDefaultTextLayout.getRoot().setPadding(paddingStart, padding, paddingEnd, padding);
            }
        } else if (modeType != null && modeType.intValue() == 101) {
            // Type 101 differs from 100 in that the sub-line is forced visible even when no item
            // title exists; in that case it is given null text.
            DialogCustomBinding dialogCustomBinding8 = this.binding;
            if (dialogCustomBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding8.bodyDefaultTextLayout.getRoot().setVisibility(0);
            DialogCustomBinding dialogCustomBinding9 = this.binding;
            if (dialogCustomBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding9.bodyDefaultTextLayout.tvBodyDefaultTextSub).setVisibility(0);
            DialogCustomBinding dialogCustomBinding10 = this.binding;
            if (dialogCustomBinding10 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding10.bodyDefaultTextLayout.tvBodyDefaultText).setText(body);
            DialogCustomBinding dialogCustomBinding11 = this.binding;
            if (dialogCustomBinding11 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = (TextView) dialogCustomBinding11.bodyDefaultTextLayout.tvBodyDefaultTextSub;
            // A null items list and a missing element both lead to a null sub-text, so this branch
            // never throws on empty input.
            CustomDialogListItem item2 = items == null ? null : (CustomDialogListItem) kotlin.collections.CollectionsKt.firstOrNull(items);
            textView2.setText(item2 != null ? item2.title : null);
        } else if (modeType != null && modeType.intValue() == 102) {
            // Type 102: a list whose tapped row is reported through clickListener.onUpdate with
            // action 99, false for the checkbox flag and the row position, not with the row's
            // content.
            Context ctx = requireContext();
            ListDialogAdapter listDialogAdapter = new ListDialogAdapter(ctx);
            // The listener reads clickListener at tap time, so a listener attached after the
            // dialog is shown still receives taps. With no listener the tap is ignored.
            listDialogAdapter.listener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    BaseDialog baseDialog = OptionDialogFragment.this;
                    ProgressListener progressListener = baseDialog.clickListener;
                    if (progressListener != null) {
                        progressListener.onUpdate(baseDialog, 99, false, position);
                    }
                }
            };
            DialogCustomBinding dialogCustomBinding12 = this.binding;
            if (dialogCustomBinding12 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) dialogCustomBinding12.bodyListLayout.recyclerView).setAdapter(listDialogAdapter);
            this.adapter = listDialogAdapter;
            // Items come from dialogData.listItems through setItems. Types 109 and 110 instead
            // build their own lists and pass them through the adapter's d.b.
            listDialogAdapter.submitList(items);
            DialogCustomBinding dialogCustomBinding13 = this.binding;
            if (dialogCustomBinding13 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding13.bodyListLayout.root.setVisibility(0);
        } else if (modeType != null && modeType.intValue() == 106) {
            // Type 106: the preset editor is shown and pre-filled with body, so callers pass the
            // current preset name as the body string.
            DialogCustomBinding dialogCustomBinding14 = this.binding;
            if (dialogCustomBinding14 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding14.bodyPresetLayout.root.setVisibility(0);
            // getPresetNameEdit runs the provider, which needs binding; this is why binding has to
            // be created in onCreateDialog before this view is built.
            getPresetNameEdit().setText(body);
            DialogCustomBinding dialogCustomBinding15 = this.binding;
            if (dialogCustomBinding15 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The delete icon gets a ClickDispatcher built with this fragment and 11; what that
            // does is decided inside ClickDispatcher.
            dialogCustomBinding15.bodyPresetLayout.ivDelete.setOnClickListener(new ClickDispatcher(this, 11));
        } else if (modeType != null && modeType.intValue() == 108) {
            // Type 108 combines the body text and sub-line of type 101 with a fixed two-entry
            // radio list below it.
            DialogCustomBinding dialogCustomBinding16 = this.binding;
            if (dialogCustomBinding16 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding16.bodyDefaultTextLayout.getRoot().setVisibility(0);
            DialogCustomBinding dialogCustomBinding17 = this.binding;
            if (dialogCustomBinding17 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding17.bodyDefaultTextLayout.tvBodyDefaultTextSub).setVisibility(0);
            DialogCustomBinding dialogCustomBinding18 = this.binding;
            if (dialogCustomBinding18 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) dialogCustomBinding18.bodyDefaultTextLayout.tvBodyDefaultText).setText(body);
            DialogCustomBinding dialogCustomBinding19 = this.binding;
            if (dialogCustomBinding19 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = (TextView) dialogCustomBinding19.bodyDefaultTextLayout.tvBodyDefaultTextSub;
            CustomDialogListItem item3 = items == null ? null : (CustomDialogListItem) kotlin.collections.CollectionsKt.firstOrNull(items);
            textView3.setText(item3 != null ? item3.title : null);
            // A new adapter is made each time the view is built, so the selection always starts
            // from the hard-coded state below and not from any earlier choice.
            HeadTrackerAdapter headTrackerAdapter = new HeadTrackerAdapter();
            this.headTrackerAdapter = headTrackerAdapter;
            // Exactly one entry starts with true (the first) and the other with false; the click
            // handler below relies on only one entry being true at a time.
            headTrackerAdapter.items.add(new RadioSettingData("H100001", true));
            HeadTrackerAdapter headTrackerAdapter2 = this.headTrackerAdapter;
            if (headTrackerAdapter2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                throw null;
            }
            headTrackerAdapter2.items.add(new RadioSettingData("H100002", false));
            HeadTrackerAdapter headTrackerAdapter3 = this.headTrackerAdapter;
            if (headTrackerAdapter3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                throw null;
            }
            headTrackerAdapter3.notifyDataSetChanged();
            DialogCustomBinding dialogCustomBinding20 = this.binding;
            if (dialogCustomBinding20 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) dialogCustomBinding20.bodyListLayout.recyclerView;
            HeadTrackerAdapter headTrackerAdapter4 = this.headTrackerAdapter;
            if (headTrackerAdapter4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                throw null;
            }
            recyclerView.setAdapter(headTrackerAdapter4);
            DialogCustomBinding dialogCustomBinding21 = this.binding;
            if (dialogCustomBinding21 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding21.bodyListLayout.root.setVisibility(0);
            DialogCustomBinding dialogCustomBinding22 = this.binding;
            if (dialogCustomBinding22 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView rvDialogList = (RecyclerView) dialogCustomBinding22.bodyListLayout.recyclerView;
            Context ctxHeadList = requireContext();
            DialogCustomBinding dialogCustomBinding23 = this.binding;
            if (dialogCustomBinding23 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView rvDialogList2 = (RecyclerView) dialogCustomBinding23.bodyListLayout.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvDialogList2, "binding.bodyListLayout.rvDialogList");
            // Taps are picked up by a RecyclerItemClickListener on the RecyclerView, not by the
            // adapter, and they change only adapter state; nothing is reported to clickListener
            // from here.
            RecyclerItemClickListener.OnItemClickListener headTrackerClickListener = new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    HeadTrackerAdapter headTrackerAdapter5 = OptionDialogFragment.this.headTrackerAdapter;
                    if (headTrackerAdapter5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                        throw null;
                    }
                    Object obj = headTrackerAdapter5.items.get(position);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "listData[position]");
                    RadioSettingData data = (RadioSettingData) obj;
                    // Tapping the entry that is already selected does nothing, which avoids
                    // clearing and then resetting the same entry.
                    if (data.selected) {
                        return;
                    }
                    HeadTrackerAdapter headTrackerAdapter6 = OptionDialogFragment.this.headTrackerAdapter;
                    if (headTrackerAdapter6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                        throw null;
                    }
                    // The previous choice is found through the adapter's selectedPosition, not by
                    // scanning the list. For example, with entry 0 selected and a tap on entry 1,
                    // entry 0 is set to false and entry 1 to true.
                    Object obj2 = headTrackerAdapter6.items.get(headTrackerAdapter6.selectedPosition);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "listData[position]");
                    ((RadioSettingData) obj2).selected = false;
                    data.selected = true;
                    HeadTrackerAdapter headTrackerAdapter7 = OptionDialogFragment.this.headTrackerAdapter;
                    if (headTrackerAdapter7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                        throw null;
                    }
                    // data is the object already stored at position, so this set keeps the same
                    // reference; the refresh call after it then runs on the adapter.
                    headTrackerAdapter7.items.set(position, data);
                    HeadTrackerAdapter headTrackerAdapter8 = OptionDialogFragment.this.headTrackerAdapter;
                    if (headTrackerAdapter8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHeadTracker");
                        throw null;
                    }
                    headTrackerAdapter8.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            };
            // The listener is built with the same list it is attached to, and long presses are
            // ignored.
            RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(ctxHeadList, rvDialogList2, headTrackerClickListener);
            rvDialogList.addOnItemTouchListener(recyclerItemClickListener);
        } else if (modeType != null && modeType.intValue() == 109) {
            // Type 109: lists the SSID of every ScanResult that Logger.getScanResults returns for
            // this context. A tap sends the SSID string through viewBinding.onMessage with action
            // 99.
            Context ctx2 = requireContext();
            ListDialogAdapter listDialogAdapter3 = new ListDialogAdapter(ctx2);
            // The tapped item is looked up in the adapter's d.f list, which the null check labels
            // as currentList. If the lookup returns null, the tap is dropped without a message.
            listDialogAdapter3.listener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    ListDialogAdapter listDialogAdapter4 = OptionDialogFragment.this.adapter;
                    if (listDialogAdapter4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter field is read when the tap happens, not captured here, so it
                    // refers to whichever adapter was assigned last.
                    List currentList2 = listDialogAdapter4.getCurrentList();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList2, "adapter.currentList");
                    CustomDialogListItem item4 = (CustomDialogListItem) kotlin.collections.CollectionsKt.getOrNull(currentList2, position);
                    if (item4 != null) {
                        BaseDialog baseDialog = OptionDialogFragment.this;
                        MessageListener messageListener = baseDialog.viewBinding;
                        if (messageListener != null) {
                            messageListener.onMessage(baseDialog, 99, item4.title);
                        }
                    }
                }
            };
            DialogCustomBinding dialogCustomBinding24 = this.binding;
            if (dialogCustomBinding24 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) dialogCustomBinding24.bodyListLayout.recyclerView).setAdapter(listDialogAdapter3);
            this.adapter = listDialogAdapter3;
            DialogCustomBinding dialogCustomBinding25 = this.binding;
            if (dialogCustomBinding25 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) dialogCustomBinding25.clTitleText.ivTitleButton).setVisibility(0);
            DialogCustomBinding dialogCustomBinding26 = this.binding;
            if (dialogCustomBinding26 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) dialogCustomBinding26.clTitleText.ivTitleButton).setOnClickListener(new ActionClickListener(this, ctx2, 1));
            // One list item per scan result, in the order returned. Duplicate or empty SSIDs are
            // not filtered, so the same name can appear more than once.
            ArrayList data = new ArrayList();
            Iterator it = Logger.getScanResults(ctx2).iterator();
            while (it.hasNext()) {
                String ssid = ((ScanResult) it.next()).SSID;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ssid, "result.SSID");
                // Only the SSID is kept; the other constructor slots receive null, false, false
                // and 14.
                data.add(new CustomDialogListItem(ssid, null, false, false, 14));
            }
            ListDialogAdapter listDialogAdapter4 = this.adapter;
            if (listDialogAdapter4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            listDialogAdapter4.submitList(data, null);
            DialogCustomBinding dialogCustomBinding27 = this.binding;
            if (dialogCustomBinding27 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding27.bodyListLayout.root.setVisibility(0);
        } else if (modeType != null && modeType.intValue() == 110) {
            // Type 110: a fixed list of three resolutions. A tap sends the tapped label ("1080p",
            // "720p" or "360p") through viewBinding.onMessage with action 99.
            Context ctx3 = requireContext();
            ListDialogAdapter listDialogAdapter5 = new ListDialogAdapter(ctx3);
            listDialogAdapter5.listener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    ListDialogAdapter listDialogAdapter6 = OptionDialogFragment.this.adapter;
                    if (listDialogAdapter6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList4 = listDialogAdapter6.getCurrentList();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentList4, "adapter.currentList");
                    CustomDialogListItem item5 = (CustomDialogListItem) kotlin.collections.CollectionsKt.getOrNull(currentList4, position);
                    if (item5 != null) {
                        BaseDialog baseDialog = OptionDialogFragment.this;
                        MessageListener messageListener = baseDialog.viewBinding;
                        if (messageListener != null) {
                            messageListener.onMessage(baseDialog, 99, item5.title);
                        }
                    }
                }
            };
            DialogCustomBinding dialogCustomBinding28 = this.binding;
            if (dialogCustomBinding28 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) dialogCustomBinding28.bodyListLayout.recyclerView).setAdapter(listDialogAdapter5);
            this.adapter = listDialogAdapter5;
            // The order 1080p, 720p, 360p decides the row positions onItemClick would report: 0, 1
            // and 2.
            CustomDialogListItem[] resolutions = new CustomDialogListItem[3];
            // Each entry's fourth constructor argument is the result of g1.b_2.h applied to body
            // and that entry's label, so the current value is passed in through body.
            boolean is1080 = kotlin.jvm.internal.Intrinsics.areEqual(body, "1080p");
            resolutions[0] = new CustomDialogListItem("1080p", null, false, is1080, 6);
            boolean is720 = kotlin.jvm.internal.Intrinsics.areEqual(body, "720p");
            resolutions[1] = new CustomDialogListItem("720p", null, false, is720, 6);
            boolean is360 = kotlin.jvm.internal.Intrinsics.areEqual(body, "360p");
            resolutions[2] = new CustomDialogListItem("360p", null, false, is360, 6);
            List data2 = kotlin.collections.CollectionsKt.listOf(resolutions);
            ListDialogAdapter listDialogAdapter6 = this.adapter;
            if (listDialogAdapter6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            listDialogAdapter6.submitList(data2, null);
            DialogCustomBinding dialogCustomBinding29 = this.binding;
            if (dialogCustomBinding29 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding29.bodyListLayout.root.setVisibility(0);
        }
        // The checkbox row is handled for every type, but only when dialogData exists; without it
        // the row keeps its layout visibility and gets no listener.
        CustomDialogObj dialogModel5 = this.dialogData;
        if (dialogModel5 != null) {
            boolean showDoNotShowAgain = dialogModel5.showDoNotShowAgain;
            DialogCustomBinding dialogCustomBinding36 = this.binding;
            if (dialogCustomBinding36 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup clDoNotShowAgain2 = dialogCustomBinding36.clDoNotShowAgain;
            int doNotShowAgainVisibility;
            // When the row is shown, the text block's bottom padding is set to 0 and its other
            // sides are kept, so the row sits directly under the body text.
            if (showDoNotShowAgain) {
                DialogCustomBinding dialogCustomBinding37 = this.binding;
                if (dialogCustomBinding37 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingStart2 = dialogCustomBinding37.bodyDefaultTextLayout.getRoot().getPaddingStart();
                DialogCustomBinding dialogCustomBinding38 = this.binding;
                if (dialogCustomBinding38 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = dialogCustomBinding38.bodyDefaultTextLayout.getRoot().getPaddingTop();
                DialogCustomBinding dialogCustomBinding39 = this.binding;
                if (dialogCustomBinding39 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingEnd2 = dialogCustomBinding39.bodyDefaultTextLayout.getRoot().getPaddingEnd();
                DialogCustomBinding dialogCustomBinding40 = this.binding;
                if (dialogCustomBinding40 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogCustomBinding40.bodyDefaultTextLayout.getRoot().setPadding(paddingStart2, paddingTop, paddingEnd2, 0);
                doNotShowAgainVisibility = 0;
            } else {
                doNotShowAgainVisibility = 8;
            }
            clDoNotShowAgain2.setVisibility(doNotShowAgainVisibility);
            DialogCustomBinding dialogCustomBinding41 = this.binding;
            if (dialogCustomBinding41 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The row's click listener is attached whether the row is visible or not;
            // ActivityClickListener receives this fragment and 6.
            dialogCustomBinding41.clDoNotShowAgain.setOnClickListener(new ActivityClickListener(this, 6));
        }
        CustomDialogObj dialogModel6 = this.dialogData;
        // Both titles come from the same dialogData read and fall back to null, which hides both
        // buttons.
        String rightButtonTitle = dialogModel6 == null ? null : dialogModel6.rightButtonTitle;
        String leftButtonTitle = dialogModel6 == null ? null : dialogModel6.leftButtonTitle;
        // A null or empty right title hides the button with GONE; otherwise it gets text, becomes
        // visible and is tagged 1.
        if (rightButtonTitle == null || rightButtonTitle.length() == 0) {
            DialogCustomBinding dialogCustomBinding42 = this.binding;
            if (dialogCustomBinding42 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding42.tvDialogRightButton.setVisibility(8);
        } else {
            DialogCustomBinding dialogCustomBinding43 = this.binding;
            if (dialogCustomBinding43 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding43.tvDialogRightButton.setText(rightButtonTitle);
            DialogCustomBinding dialogCustomBinding44 = this.binding;
            if (dialogCustomBinding44 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding44.tvDialogRightButton.setVisibility(0);
            DialogCustomBinding dialogCustomBinding45 = this.binding;
            if (dialogCustomBinding45 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding45.tvDialogRightButton.setOnClickListener(this);
            DialogCustomBinding dialogCustomBinding46 = this.binding;
            if (dialogCustomBinding46 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // onClick passes this Integer tag to clickListener.onUpdate as the action, so the
            // right button reports 1.
            dialogCustomBinding46.tvDialogRightButton.setTag(1);
        }
        if (leftButtonTitle == null || leftButtonTitle.length() == 0) {
            DialogCustomBinding dialogCustomBinding47 = this.binding;
            if (dialogCustomBinding47 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding47.tvDialogLeftButton.setVisibility(8);
        } else {
            DialogCustomBinding dialogCustomBinding48 = this.binding;
            if (dialogCustomBinding48 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding48.tvDialogLeftButton.setText(leftButtonTitle);
            DialogCustomBinding dialogCustomBinding49 = this.binding;
            if (dialogCustomBinding49 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding49.tvDialogLeftButton.setVisibility(0);
            DialogCustomBinding dialogCustomBinding50 = this.binding;
            if (dialogCustomBinding50 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dialogCustomBinding50.tvDialogLeftButton.setOnClickListener(this);
            DialogCustomBinding dialogCustomBinding51 = this.binding;
            if (dialogCustomBinding51 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The left button reports 2; setDialogData passes leftButtonTitle on as given, so only
            // a null or "" value hides it.
            dialogCustomBinding51.tvDialogLeftButton.setTag(2);
        }
        DialogCustomBinding dialogCustomBinding52 = this.binding;
        if (dialogCustomBinding52 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // buttonsVisible starts as true and becomes false only when both buttons are not VISIBLE,
        // so a single visible button keeps the bottom bar shown.
        if (dialogCustomBinding52.tvDialogRightButton.getVisibility() == 0) {
            buttonsVisible = true;
        } else {
            DialogCustomBinding dialogCustomBinding53 = this.binding;
            if (dialogCustomBinding53 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (dialogCustomBinding53.tvDialogLeftButton.getVisibility() != 0) {
                buttonsVisible = false;
            }
        }
        DialogCustomBinding dialogCustomBinding54 = this.binding;
        if (dialogCustomBinding54 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hiding the whole bar when both buttons are gone keeps an empty strip from showing under
        // the body.
        dialogCustomBinding54.clBottomButtons.setVisibility(buttonsVisible ? 0 : 8);
        // The watcher is added for every type, not only 106, so the preset field is always looked
        // up through the provider even when its section is hidden.
        getPresetNameEdit().addTextChangedListener(new PresetNameWatcher());
        DialogCustomBinding dialogCustomBinding55 = this.binding;
        if (dialogCustomBinding55 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = dialogCustomBinding55.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    /**
     * With no clickListener a tap only tries q0(false, false) and ignores an
     * IllegalStateException. Otherwise the action reported is the tapped view's tag, or -1 if it
     * has none.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ProgressListener progressListener = this.clickListener;
        if (progressListener == null) {
            try {
                dismiss();
            } catch (IllegalStateException unused) {
            }
            return;
        }
        ArrayList dataList = new ArrayList();
        CustomDialogObj dialogModel = this.dialogData;
        Integer modeType = dialogModel == null ? null : dialogModel.type;
        // In type 106 an empty preset name returns early, so the listener is not told and the
        // dialog stays open until a name is entered.
        if (modeType != null && modeType.intValue() == 106) {
            if (TextUtils.isEmpty(getPresetNameEdit().getText())) {
                return;
            }
            dataList.add(String.valueOf(getPresetNameEdit().getText()));
        } else if (modeType != null && modeType.intValue() == 103) {
            // The view tagged 4 only toggles its selected state
            if (v != null && kotlin.jvm.internal.Intrinsics.areEqual(v.getTag(), 4)) {
                // The view tagged 4 flips its selected state and stores it in doNotShowAgain, then
                // returns without notifying; the flag is reported only on a later button tap.
                v.setSelected(!v.isSelected());
                this.doNotShowAgain = v.isSelected();
                return;
            }
        } else if (modeType != null && (modeType.intValue() == 104 || modeType.intValue() == 105)) {
            // Types 104 and 105 read the preset field's text, which again needs binding to have
            // been created.
            dataList.add(getPresetNameEdit().getText().toString());
        }
        // The tag is cast straight to Integer, so a tapped view must carry an Integer tag or none
        // at all. The buttons set here carry 1 and 2.
        Integer action = (Integer) (v != null ? v.getTag() : null);
        // For example, a tap on the left button with nothing recorded calls onUpdate(this, 2,
        // doNotShowAgain, -1).
        progressListener.onUpdate(this, action == null ? -1 : action.intValue(), this.doNotShowAgain, this.selectedIndex);
    }

    /**
     * Only types 108, 109 and 110 react. Each one stores the position first, so a later button tap
     * reports it, and then sends action 99 with that position if a clickListener exists.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterView, "adapterView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        CustomDialogObj dialogModel = this.dialogData;
        Integer modeType = dialogModel == null ? null : dialogModel.type;
        // The position is recorded even when no listener is attached, so a listener added later
        // still sees the last choice through button taps.
        if (modeType != null && modeType.intValue() == 108) {
            this.selectedIndex = position;
            ProgressListener progressListener = this.clickListener;
            if (progressListener == null) {
                return;
            }
            progressListener.onUpdate(this, 99, this.doNotShowAgain, position);
            return;
        }
        if (modeType != null && modeType.intValue() == 109) {
            this.selectedIndex = position;
            ProgressListener progressListener2 = this.clickListener;
            if (progressListener2 == null) {
                return;
            }
            progressListener2.onUpdate(this, 99, this.doNotShowAgain, position);
            return;
        }
        // Types outside 108, 109 and 110 fall through with no effect, and selectedIndex stays at
        // its previous value.
        if (modeType != null && modeType.intValue() == 110) {
            this.selectedIndex = position;
            ProgressListener progressListener3 = this.clickListener;
            if (progressListener3 == null) {
                return;
            }
            progressListener3.onUpdate(this, 99, this.doNotShowAgain, position);
        }
    }

    /**
     * Calls q0(false, false) and ignores an IllegalStateException, so callers never see that
     * exception from this method.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Creates binding and the AlertDialog; onCreateView later reads this binding, so any view the
     * body branches use must pass the checks here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, so the root's size comes from the dialog window, which is set
        // to wrap content below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, null, false);
        // Each required view is looked up through y6.a_2.k and checked for null. A missing view
        // stops creation with a NullPointerException whose message ends with the resource name of
        // the missing ID.
        View bodyDefaultTextLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bodyDefaultTextLayout);
        if (bodyDefaultTextLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.bodyDefaultTextLayout)));
        }
        TextView tvBodyDefaultText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(bodyDefaultTextLayout, R.id.tv_body_default_text);
        if (tvBodyDefaultText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyDefaultTextLayout.getResources().getResourceName(R.id.tv_body_default_text)));
        }
        TextView tvBodyDefaultTextSub = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(bodyDefaultTextLayout, R.id.tv_body_default_text_sub);
        if (tvBodyDefaultTextSub == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyDefaultTextLayout.getResources().getResourceName(R.id.tv_body_default_text_sub)));
        }
        // Nested bindings are built bottom-up: the inner text views are checked before their
        // container's binding is made, and the containers before the full DialogCustomBinding.
        BodyDefaultTextBinding bodyDefaultTextBinding = new BodyDefaultTextBinding((ConstraintLayout) bodyDefaultTextLayout, tvBodyDefaultText, tvBodyDefaultTextSub);
        View bodyListLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bodyListLayout);
        if (bodyListLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.bodyListLayout)));
        }
        DialogBodyListBinding bodyListBinding = DialogBodyListBinding.bind(bodyListLayout);
        View bodyLiveStreamingLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bodyLiveStreamingLayout);
        if (bodyLiveStreamingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.bodyLiveStreamingLayout)));
        }
        RecyclerView liveStreamingList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(bodyLiveStreamingLayout, R.id.recyclerview);
        if (liveStreamingList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyLiveStreamingLayout.getResources().getResourceName(R.id.recyclerview)));
        }
        // The live-streaming section is checked and bound, but no type in onCreateView makes it
        // visible.
        LiveStreamingLayoutBinding liveStreamingBinding = new LiveStreamingLayoutBinding((ConstraintLayout) bodyLiveStreamingLayout, liveStreamingList);
        View bodyPresetLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bodyPresetLayout);
        if (bodyPresetLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.bodyPresetLayout)));
        }
        EditText etPresetName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(bodyPresetLayout, R.id.et_preset_name);
        if (etPresetName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyPresetLayout.getResources().getResourceName(R.id.et_preset_name)));
        }
        Guideline guidelinePresetLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(bodyPresetLayout, R.id.guideline_preset_left);
        if (guidelinePresetLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyPresetLayout.getResources().getResourceName(R.id.guideline_preset_left)));
        }
        Guideline guidelinePresetRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(bodyPresetLayout, R.id.guideline_preset_right);
        if (guidelinePresetRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyPresetLayout.getResources().getResourceName(R.id.guideline_preset_right)));
        }
        ImageView ivDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(bodyPresetLayout, R.id.iv_delete);
        if (ivDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyPresetLayout.getResources().getResourceName(R.id.iv_delete)));
        }
        TextView tvTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(bodyPresetLayout, R.id.tv_tag);
        if (tvTag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bodyPresetLayout.getResources().getResourceName(R.id.tv_tag)));
        }
        // The preset binding needs all five child views, so a preset layout missing its tag text
        // or guidelines fails here even for dialogs that never show presets.
        PresetLayoutBinding presetLayoutBinding = new PresetLayoutBinding((ConstraintLayout) bodyPresetLayout, etPresetName, guidelinePresetLeft, guidelinePresetRight, ivDelete, tvTag);
        ConstraintLayout clBody = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cl_body);
        if (clBody == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.cl_body)));
        }
        ConstraintLayout clBottomButtons = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cl_bottom_buttons);
        if (clBottomButtons == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.cl_bottom_buttons)));
        }
        ConstraintLayout clDoNotShowAgain = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cl_do_not_show_again);
        if (clDoNotShowAgain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.cl_do_not_show_again)));
        }
        View clTitleText = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cl_title_text);
        if (clTitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.cl_title_text)));
        }
        DialogTitleBinding titleBinding = DialogTitleBinding.bind(clTitleText);
        Guideline guidelineButtonsLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guideline_buttons_left);
        if (guidelineButtonsLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.guideline_buttons_left)));
        }
        Guideline guidelineButtonsRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guideline_buttons_right);
        if (guidelineButtonsRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.guideline_buttons_right)));
        }
        ImageView ivDoNotShowAgainCheckbox = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_do_not_show_again_checkbox);
        if (ivDoNotShowAgainCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.iv_do_not_show_again_checkbox)));
        }
        TextView tvDialogLeftButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_dialog_left_button);
        if (tvDialogLeftButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_dialog_left_button)));
        }
        TextView tvDialogRightButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_dialog_right_button);
        if (tvDialogRightButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_dialog_right_button)));
        }
        TextView tvDoNotShowAgainCheckbox = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_do_not_show_again_checkbox);
        if (tvDoNotShowAgainCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_do_not_show_again_checkbox)));
        }
        // binding is assigned only after every lookup has passed, so it is never left partly
        // built. The getPresetNameEdit provider depends on this assignment.
        this.binding = new DialogCustomBinding((FrameLayout) root, bodyDefaultTextBinding, bodyListBinding, liveStreamingBinding,
                presetLayoutBinding, clBody, clBottomButtons, clDoNotShowAgain, titleBinding,
                guidelineButtonsLeft, guidelineButtonsRight, ivDoNotShowAgainCheckbox, tvDialogLeftButton,
                tvDialogRightButton, tvDoNotShowAgainCheckbox);
        Context context = requireContext();
        // The builder uses the context returned by e0(); the inflation above used the context from
        // k().
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        DialogCustomBinding dialogCustomBinding = this.binding;
        if (dialogCustomBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        alertDialogBuilder.setView(dialogCustomBinding.root);
        CustomDialogObj dialogModel = this.dialogData;
        // u0 receives the stored cancelable flag, or true when there is no dialogData.
        setCancelable(dialogModel == null ? true : dialogModel.cancelable);
        Dialog dialog = alertDialogBuilder.create();
        Window window = dialog.getWindow();
        // A transparent background (ColorDrawable(0)) lets the layout draw its own frame, -2 is
        // WRAP_CONTENT in both directions, and gravity 17 is CENTER.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-2, -2);
            window.setGravity(17);
        }
        CustomDialogObj dialogModel2 = this.dialogData;
        // Without dialogData, touch-outside cancel is off, while cancelable above defaults to on,
        // so the back key can still close such a dialog.
        dialog.setCanceledOnTouchOutside(dialogModel2 != null ? dialogModel2.canceledOnTouchOutside : false);
        return dialog;
    }

    /**
     * Showing is skipped when manager.I(tag) returns something for this tag, so repeated calls
     * with the same tag do not stack dialogs. An IllegalStateException from the superclass show is
     * ignored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        // Swallowing the exception means a failed show leaves no trace for the caller.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * The cast assumes the provider returned the EditText from the preset layout, which it does
     * once binding exists; before onCreateDialog the call ends in throw null.
     */
    public final EditText getPresetNameEdit() {
        return (EditText) this.EntityLogDao.getValue();
    }

    /**
     * Run by the title button of the Wi-Fi list (type 109, ActionClickListener): lists the SSIDs of
     * the latest scan again and shows the button once more in place of the spinner.
     */
    public final void launchOptionAction(Context ctx, OptionDialogFragment fragment) {
        ArrayList data = new ArrayList();
        for (ScanResult result : Logger.getScanResults(ctx)) {
            data.add(new CustomDialogListItem(result.SSID, null, false, false, 14));
        }
        fragment.adapter.submitList(data, null);
        fragment.binding.clTitleText.spinner.setVisibility(View.GONE);
        ((ImageView) fragment.binding.clTitleText.ivTitleButton).setVisibility(View.VISIBLE);
    }
}
