/*
 * Displays camera presets as rows with a title, a subtitle, and edit and delete icons, using
 * PreviewPresetListItem.diffCallback for item comparison. h inflates and checks the row views. f
 * builds the title from whether the preset is custom, builds the subtitle from the preset's video
 * or photo settings, and wires the icons. Custom presets, the ones with a sortOrder, get a
 * generated title and a visible delete icon; built-in presets take their title from the preset's
 * string value. WhenMappings turns enum ordinals into the case numbers the subtitle switches use.
 * The public listener field may be set or cleared at any time and is read only when an icon is
 * tapped.
 */
package app.gallery2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.PhotoPresetMode;
import com.pritabex.camy.api.PhotoFileFormat;
import com.pritabex.camy.api.VideoPreset;

import com.pritabex.camy.databinding.ItemPreviewPresetListBinding;

import app.preset.CaptureMode;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class PresetListAdapter extends androidx.recyclerview.widget.ListAdapter<PreviewPresetListItem, RecyclerView.ViewHolder> {
    /**
     * Left null until assigned; while it is null, taps on the delete icon are ignored by
     * CustomPresetClickListener.
     */
    public PresetClickListener listener;
    public final Context context;

    public PresetListAdapter(Context context) {
        super(PreviewPresetListItem.diffCallback);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_preset_list, parent, false);
        // missingId is updated just before each lookup, so the exception below names exactly the
        // first required view that the layout lacks.
        int missingId = R.id.guideline_left;
        Guideline guidelineLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_left);
        if (guidelineLeft != null) {
            missingId = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline_right);
            if (guidelineRight != null) {
                missingId = R.id.iv_delete;
                ImageView ivDelete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_delete);
                if (ivDelete != null) {
                    missingId = R.id.iv_edit;
                    ImageView ivEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_edit);
                    if (ivEdit != null) {
                        missingId = R.id.tv_subtitle;
                        TextView tvSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                        if (tvSubtitle != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                ItemPreviewPresetListBinding binding = new ItemPreviewPresetListBinding(root, guidelineLeft, guidelineRight, ivDelete, ivEdit, tvSubtitle, tvTitle);
                                return new PresetViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; any of the six views missing stops holder
        // creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PresetViewHolder holder = (PresetViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        final PreviewPresetListItem item = (PreviewPresetListItem) getCurrentList().get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        TextView textView = holder.binding.tvTitle;
        String title;
        // A non-null sortOrder marks a user-made preset. Its title joins the custom label, the
        // normal-preset name for the layout type and the number with no separators; for a video
        // layout with sortOrder 2 this is the custom label, then the video normal label, then "2".
        if (item.sortOrder != null) {
            // Ordinal 0 selects the video name and 1 the photo name; any other ordinal throws, so
            // a new PresetLayoutType value needs its own branch here.
            int ordinal = item.layoutType.ordinal();
            String presetName;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                presetName = context.getString(R.string.photo_preset_normal);
            } else {
                presetName = context.getString(R.string.video_preset_normal);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(presetName, "when (layoutType) {\n    \u2026normal)\n                }");
            title = context.getString(R.string.common_custom) + presetName + item.sortOrder;
        } else {
            // Built-in presets, which have no sortOrder, take their title from b0.i_2.E applied to
            // the preset's string value and the context.
            title = util.StringResolver.resolve(item.data.getPreset().getStringValue(), context);
        }
        textView.setText(title);

        TextView textView2 = holder.binding.tvSubtitle;
        CameraSettings cameraSettings = item.data;
        // Starts empty so that the third subtitle part stays blank when the field-of-view or
        // option label is absent.
        String extra = "";
        String subtitle;
        if (cameraSettings instanceof Response.Preset.VideoPreset) {
            Response.Preset.VideoPreset videoPreset = (Response.Preset.VideoPreset) cameraSettings;
            Number resolutionRes = videoPreset.getResolution().getStringRes();
            // A string resource ID of 0 means the setting has no label; it is turned into null so
            // that no lookup of ID 0 happens and the part becomes an empty string.
            if (resolutionRes.intValue() == 0) {
                resolutionRes = null;
            }
            String resolution;
            if (resolutionRes == null) {
                resolution = "";
            } else {
                resolution = context.getString(resolutionRes.intValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolution, "context.getString(stringRes)");
            }
            VideoPreset mode = videoPreset.getModeOrUnknown();
            String modeOption;
            // A mode missing from WhenMappings maps to 0 and falls to the default, which leaves
            // the mode part empty.
            switch (WhenMappings.$SwitchMap$com$pritabex$camy$api$VideoPreset[mode.ordinal()]) {
                case 1:
                case 2:
                    // Normal and Snv modes show the frame rate as a plain number, for example
                    // "30".
                    modeOption = String.valueOf(videoPreset.fps);
                    break;
                case 3: {
                    Number optionRes = videoPreset.getHyperLapseOptions().getStringRes();
                    if (optionRes.intValue() == 0) {
                        optionRes = null;
                    }
                    if (optionRes == null) {
                        modeOption = "";
                        break;
                    }
                    modeOption = context.getString(optionRes.intValue());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeOption, "context.getString(stringRes)");
                    break;
                }
                case 4: {
                    Number optionRes = videoPreset.getTimeLapseOptions().getStringRes();
                    if (optionRes.intValue() == 0) {
                        optionRes = null;
                    }
                    if (optionRes == null) {
                        modeOption = "";
                        break;
                    }
                    modeOption = context.getString(optionRes.intValue());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeOption, "context.getString(stringRes)");
                    break;
                }
                case 5:
                    // Slow motion always shows the fixed 4x speed label, whatever the preset's
                    // other fields hold.
                    modeOption = context.getString(R.string.video_preset_slow_motion_speed_4x);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeOption, "context.getString(R.stri\u2026set_slow_motion_speed_4x)");
                    break;
                default:
                    modeOption = "";
                    break;
            }
            Number fovRes = videoPreset.getFov().getStringRes();
            if (fovRes.intValue() == 0) {
                fovRes = null;
            }
            if (fovRes != null) {
                extra = context.getString(fovRes.intValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extra, "context.getString(stringRes)");
            }
            // Empty parts are dropped before joining, so missing labels leave no stray separators.
            // Example: resolution label present, mode part "30" and no field-of-view label give
            // two parts joined with " / ".
            Iterable parts = kotlin.collections.CollectionsKt.listOf(new String[]{resolution, modeOption, extra});
            ArrayList<Object> nonEmptyParts = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            // The non-empty parts, the " / " separator and the remaining arguments go to mb.k_2.f0
            // to form the subtitle.
            subtitle = kotlin.collections.CollectionsKt.joinToString(nonEmptyParts, " / ", "", "", -1, "...", null);
        } else {
            // Settings are expected to be either a video or a photo preset; any other type throws.
            if (!(cameraSettings instanceof Response.Preset.PhotoPreset)) {
                throw new NoWhenBranchMatchedException();
            }
            Response.Preset.PhotoPreset photoPreset = (Response.Preset.PhotoPreset) cameraSettings;
            PhotoPresetMode mode = photoPreset.getPresetMode();
            String modeOption;
            // Only Normal and Panorama carry a mode option label; every other photo mode leaves
            // this part empty.
            switch (WhenMappings.$SwitchMap$com$pritabex$camy$api$PhotoPresetMode[mode.ordinal()]) {
                case 1: {
                    Number optionRes = photoPreset.getRatio().getStringRes();
                    if (optionRes.intValue() == 0) {
                        optionRes = null;
                    }
                    if (optionRes == null) {
                        modeOption = "";
                        break;
                    }
                    modeOption = context.getString(optionRes.intValue());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeOption, "context.getString(stringRes)");
                    break;
                }
                case 2: {
                    Number optionRes = photoPreset.getPanorama().getStringRes();
                    if (optionRes.intValue() == 0) {
                        optionRes = null;
                    }
                    if (optionRes == null) {
                        modeOption = "";
                        break;
                    }
                    modeOption = context.getString(optionRes.intValue());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeOption, "context.getString(stringRes)");
                    break;
                }
                default:
                    modeOption = "";
                    break;
            }
            PhotoFileFormat option = photoPreset.fileFormat;
            // A null option is read as PhotoOption.Unknown, so its string resource is looked up
            // instead of throwing on null; a resource ID of 0 again means no label.
            Number extraRes = (option == null ? PhotoFileFormat.Unknown : option).getStringRes();
            if (extraRes.intValue() == 0) {
                extraRes = null;
            }
            if (extraRes != null) {
                extra = context.getString(extraRes.intValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extra, "context.getString(stringRes)");
            }
            // Photo subtitles have at most two parts, the mode option and the photo option, with
            // no resolution.
            Iterable parts = kotlin.collections.CollectionsKt.listOf(new String[]{modeOption, extra});
            ArrayList<Object> nonEmptyParts = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            subtitle = kotlin.collections.CollectionsKt.joinToString(nonEmptyParts, " / ", "", "", -1, "...", null);
        }
        textView2.setText(subtitle);
        // 0 and 8 are View.VISIBLE and View.GONE, so only custom presets, those with a sortOrder,
        // show the delete icon, and rows without it take up no space for it.
        holder.binding.ivDelete.setVisibility(item.sortOrder != null ? 0 : 8);


        // The tag stores the binding-time position on the delete icon, so it reflects the row's
        // position when f last ran.
        holder.binding.ivDelete.setTag(position);
        // New listeners are made on every bind, so a recycled holder always acts on the item it
        // currently shows, not on one it showed before.
        holder.binding.ivEdit.setOnClickListener(view -> {
            // If the adapter has no listener, the click does nothing. An edit tap is reported as
            // the long click of the row.
            if (listener != null) {
                listener.onPresetLongClicked(item);
            }
        });
        holder.binding.ivDelete.setOnClickListener(new CustomPresetClickListener(this, item));
    }

    /**
     * Only carries the binding that f uses to reach the row's views.
     */
    public final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final ItemPreviewPresetListBinding binding;

        public PresetViewHolder(ItemPreviewPresetListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Maps enum ordinals to the case numbers used by the switches in f().
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal: Normal and Snv map to 1 and 2, HyperLapse to 3, TimeLapse to 4,
         * SlowMotion to 5, and every other mode stays 0.
         */
        public static final int[] $SwitchMap$com$pritabex$camy$api$VideoPreset;
        public static final int[] $SwitchMap$com$pritabex$camy$api$PhotoPresetMode;

        static {
            // layoutTypes is filled but never stored in a field, so only the two mode tables
            // affect f.
            int[] layoutTypes = new int[CaptureMode.values().length];
            layoutTypes[0] = 1;
            layoutTypes[1] = 2;
            int[] videoModes = new int[VideoPreset.values().length];
            videoModes[VideoPreset.Normal.ordinal()] = 1;
            videoModes[VideoPreset.Snv.ordinal()] = 2;
            videoModes[VideoPreset.HyperLapse.ordinal()] = 3;
            videoModes[VideoPreset.TimeLapse.ordinal()] = 4;
            videoModes[VideoPreset.SlowMotion.ordinal()] = 5;
            $SwitchMap$com$pritabex$camy$api$VideoPreset = videoModes;
            int[] photoModes = new int[PhotoPresetMode.values().length];
            photoModes[PhotoPresetMode.Normal.ordinal()] = 1;
            photoModes[PhotoPresetMode.Panorama.ordinal()] = 2;
            $SwitchMap$com$pritabex$camy$api$PhotoPresetMode = photoModes;
        }
    }

}
