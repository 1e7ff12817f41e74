/*
 * Binds a RecyclerView list of preset editor rows, each a DialogItem, to one shared row layout
 * whose horizontal DiscreteScrollView pickers let the user choose camera values.
 * onCreateViewHolder inflates the layout and checks that every child view exists. PresetViewHolder
 * wires four ValuePickerAdapters and their scroll and click listeners once per holder.
 * onBindViewHolder resets the row's visibilities and then fills whichever pickers the item kind
 * needs. applyItemValue runs when a chosen value is missing from its option list: it substitutes a
 * default, pushes it to the optional cameraController and writes it into the item's preset data.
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.R;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ExposureValue;
import com.pritabex.camy.api.FovPreset;
import com.pritabex.camy.api.FrameRate;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.ManualColorTemperature;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.StringValueHolder;
import com.pritabex.camy.api.TimeLapseInterval;
import com.pritabex.camy.api.VideoFileFormat;
import com.pritabex.camy.api.VideoFormat;
import com.pritabex.camy.api.VideoPreset;
import com.pritabex.camy.api.WhiteBalance;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import kotlin.collections.CollectionsKt;
import app.preset.CameraOptions;
import app.preset.ErrorMessage;
import app.preset.PresetOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import com.pritabex.camy.databinding.PresetExposureManualBinding;
import com.pritabex.camy.databinding.PresetEditorBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PresetEditorAdapter extends ListAdapter<DialogItem, RecyclerView.ViewHolder> {
  public CameraSettings cameraSession;
  public Function0<Unit> onValueChanged;
  /**
   * Optional. applyItemValue checks it for null before each call, so leaving it unset only skips
   * pushing defaults to the camera; the preset data is still changed.
   */
  public CameraSettings cameraController;
  /**
   * Mode restored on an ExposureItem whose selected value is not among its options. It is passed
   * to both cameraController and the item's preset data, and stays null until assigned from
   * outside.
   */
  public VideoFormat mode;
  public final Context context;

  public PresetEditorAdapter(Context context) {
    // Lists are diffed with DialogItem.DIFF_CALLBACK, so submitting a new list rebinds only the
    // rows the callback reports as changed.
    super(DialogItem.DIFF_CALLBACK);
    this.context = context;
  }

  /**
   * Maps white balance rows to 1, exposure rows to 2 and every other item to 0, matching
   * PresetViewHolder.DEFAULT_VIEW_TYPE. onCreateViewHolder never reads the type and inflates the
   * same layout for all kinds, so the numbers only keep recycled holders pooled by row kind.
   */
  @Override
  public int getItemViewType(int position) {
    DialogItem item = getCurrentList().get(position);
    return item instanceof DialogItem.WhiteBalanceItem ? 1 : item instanceof DialogItem.ExposureItem ? 2 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PresetViewHolder holder = (PresetViewHolder) viewHolder;
    DialogItem item = getCurrentList().get(position);

    // Hidden while the pickers are being rebound, shown again at the end.
    holder.itemView.setVisibility(View.GONE);
    holder.itemBinding.titleText.setText(holder.getTitle(item));
    // Base state before branching: only the value picker container is visible, and every picker,
    // the switch, the underline and the name text are hidden. Each branch turns on only what it
    // needs, so a holder last used for another row kind carries nothing over.
    holder.itemBinding.valuePickerLayout.setVisibility(View.VISIBLE);
    holder.itemBinding.exposureManualLayout.root.setVisibility(View.GONE);
    holder.itemBinding.wheelPickerLayout.setVisibility(View.GONE);
    holder.itemBinding.manualSwitch.setVisibility(View.GONE);
    holder.itemBinding.valuePicker.setVisibility(View.GONE);
    holder.itemBinding.underline.setVisibility(View.GONE);
    holder.itemBinding.nameText.setVisibility(View.GONE);

    if (item instanceof DialogItem.PickerItem) {
      holder.itemBinding.valuePicker.setVisibility(View.VISIBLE);
      holder.itemBinding.underline.setVisibility(View.VISIBLE);
      DialogItem.PickerItem pickerItem = (DialogItem.PickerItem) item;
      PresetOption presetData = pickerItem.data;
      Iterable<StringValueHolder> options = presetData.getOptions();
      // Builds one PresetEditorPickerItem per option, carrying its position. For example, options
      // 24, 30 and 60 become items at indexes 0, 1 and 2. The same loop shape repeats for every
      // picker below.
      ArrayList<PresetEditorPickerItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
      int index = 0;
      for (StringValueHolder option : options) {
        int nextIndex = index + 1;
        // The counter goes negative only if it wraps past Integer.MAX_VALUE elements, and this
        // guard turns that case into an exception instead of a negative position.
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list.add(new PresetEditorPickerItem(index, option, false, 4));
        index = nextIndex;
      }
      ValuePickerAdapter valuePickerAdapter = holder.valuePickerAdapter;
      // The runnable receives the option data, the same options Iterable, the holder and this
      // adapter, and is submitted together with the list. Its last argument is 0 here and 1 for
      // the colour temperature picker below.
      ValueSelectRunnable runnable = new ValueSelectRunnable(presetData, options, holder, this, 0);
      valuePickerAdapter.submitList(list, runnable);
      // The picker keeps the bound item as its tag, so anything reading the tag later sees the
      // item this row was last bound to, not an earlier one.
      holder.itemBinding.valuePicker.setTag(pickerItem);
    } else if (item instanceof DialogItem.PlainTextItem) {
      holder.itemBinding.nameText.setVisibility(View.VISIBLE);
      PresetEditorBinding binding = holder.itemBinding;
      DialogItem.PlainTextItem plainTextItem = (DialogItem.PlainTextItem) item;
      binding.nameText.setText(plainTextItem.value);
    } else if (item instanceof DialogItem.WhiteBalanceItem) {
      holder.itemBinding.valuePicker.setVisibility(View.VISIBLE);
      holder.itemBinding.underline.setVisibility(View.VISIBLE);
      DialogItem.WhiteBalanceItem whiteBalanceItem = (DialogItem.WhiteBalanceItem) item;
      WhiteBalance whiteBalance;
      // A missing white balance in the preset's resolution setting is shown as
      // WhiteBalance.Unknown instead of being passed on as null.
      PresetOption.WhiteBalanceOptions whiteBalanceOptions = new PresetOption.WhiteBalanceOptions(
          (whiteBalance = whiteBalanceItem.presetData.getResolutionSetting().options) == null
              ? WhiteBalance.Unknown
              : whiteBalance);
      // The colour temperature wheel is shown only for Manual white balance. For any other value,
      // including Unknown, it stays hidden, though its list is still rebuilt below.
      boolean manual = whiteBalanceOptions.value == WhiteBalance.Manual;
      holder.itemBinding.wheelPickerLayout.setVisibility(manual ? View.VISIBLE : View.GONE);
      Iterable<WhiteBalance> whiteBalances = CameraOptions.whiteBalances;
      ArrayList<PresetEditorPickerItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(whiteBalances, 10));
      int index = 0;
      for (WhiteBalance value : whiteBalances) {
        int nextIndex = index + 1;
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list.add(new PresetEditorPickerItem(index, value, false, 4));
        index = nextIndex;
      }
      ValuePickerAdapter valuePickerAdapter = holder.valuePickerAdapter;
      ValueSelectRunnable whiteBalanceRunnable =
          new ValueSelectRunnable(whiteBalanceOptions, whiteBalances, holder, this, 2);
      valuePickerAdapter.submitList(list, whiteBalanceRunnable);
      holder.itemBinding.valuePicker.setTag(whiteBalanceItem);

      // Temperature options come from the item's toPresetData() and feed the wheel picker, not the
      // value picker that holds the white balance list itself.
      PresetOption<ManualColorTemperature> temperatureData = whiteBalanceItem.toPresetData();
      Iterable<ManualColorTemperature> temperatures = temperatureData.getOptions();
      ArrayList<PresetEditorPickerItem> list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(temperatures, 10));
      int index1 = 0;
      for (ManualColorTemperature value : temperatures) {
        int nextIndex = index1 + 1;
        if (index1 < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list1.add(new PresetEditorPickerItem(index1, value, false, 4));
        index1 = nextIndex;
      }
      ValuePickerAdapter wheelPickerAdapter = holder.wheelPickerAdapter;
      ValueSelectRunnable temperatureRunnable = new ValueSelectRunnable(temperatureData, temperatures, holder, this, 1);
      wheelPickerAdapter.submitList(list1, temperatureRunnable);
      holder.itemBinding.wheelPicker.setTag(whiteBalanceItem);
    } else if (item instanceof DialogItem.ExposureItem) {
      holder.itemBinding.manualSwitch.setVisibility(View.VISIBLE);
      holder.itemBinding.valuePickerLayout.setVisibility(View.GONE);
      holder.itemBinding.wheelPickerLayout.setVisibility(View.VISIBLE);
      DialogItem.ExposureItem exposureItem = (DialogItem.ExposureItem) item;
      boolean preRecording = exposureItem.presetData.isPreRecording();
      holder.itemBinding.manualSwitch.setSelected(!preRecording);
      // The suffix is read back from the switch state set just above. For example, when
      // isPreRecording() is false, the preset_editor_exposure title gets "/" plus the
      // common_manual string appended.
      String title = holder.getTitle(exposureItem)
          + (holder.itemBinding.manualSwitch.isSelected()
              ? "/" + context.getString(R.string.common_manual)
              : "/" + context.getString(R.string.common_auto));
      holder.itemBinding.titleText.setText(title);
      holder.itemBinding.valuePickerLayout.setVisibility(preRecording ? View.GONE : View.VISIBLE);
      holder.itemBinding.exposureManualLayout.root.setVisibility(preRecording ? View.GONE : View.VISIBLE);
      holder.itemBinding.wheelPickerLayout.setVisibility(preRecording ? View.VISIBLE : View.GONE);
      holder.itemBinding.manualSwitch.setTag(exposureItem);

      // Exposure values from toGainData() fill the wheel picker, which is the picker visible in
      // the auto arrangement. WheelSelectRunnable receives the whole item rather than a
      // PresetOption.
      List<ExposureValue> exposureValues = exposureItem.toGainData().getOptions();
      ArrayList<PresetEditorPickerItem> list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exposureValues, 10));
      int index1 = 0;
      for (ExposureValue value : exposureValues) {
        int nextIndex = index1 + 1;
        if (index1 < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list1.add(new PresetEditorPickerItem(index1, value, false, 4));
        index1 = nextIndex;
      }
      ValuePickerAdapter wheelPickerAdapter = holder.wheelPickerAdapter;
      WheelSelectRunnable wheelRunnable = new WheelSelectRunnable(exposureItem, exposureValues, holder, this);
      wheelPickerAdapter.submitList(list1, wheelRunnable);
      holder.itemBinding.wheelPicker.setTag(exposureItem);

      // Shutter speeds for the manual layout come from toColorTempData() and go to
      // manualShutterSpeedAdapter, whose picker is reached through the holder's delegate getter.
      Iterable<ShutterSpeed> shutterSpeeds = exposureItem.toColorTempData().getOptions();
      ArrayList<PresetEditorPickerItem> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shutterSpeeds, 10));
      int index2 = 0;
      for (ShutterSpeed value : shutterSpeeds) {
        int nextIndex = index2 + 1;
        if (index2 < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list2.add(new PresetEditorPickerItem(index2, value, false, 4));
        index2 = nextIndex;
      }
      ValuePickerAdapter manualShutterSpeedAdapter = holder.manualShutterSpeedAdapter;
      ValueSelectRunnable shutterSpeedRunnable =
          new ValueSelectRunnable(exposureItem, shutterSpeeds, holder, this, 4);
      manualShutterSpeedAdapter.submitList(list2, shutterSpeedRunnable);
      holder.getShutterSpeedPicker().setTag(exposureItem);

      exposureItem.toWhiteBalanceData();
      // ISO choices are the fixed CameraOptions.isoValues list rather than something taken from
      // the item, so every exposure row offers the same ISO steps.
      Iterable<IsoSensitivity> isoValues = CameraOptions.isoValues;
      ArrayList<PresetEditorPickerItem> list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(isoValues, 10));
      int index3 = 0;
      for (IsoSensitivity value : isoValues) {
        int nextIndex = index3 + 1;
        if (index3 < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        list3.add(new PresetEditorPickerItem(index3, value, false, 4));
        index3 = nextIndex;
      }
      ValuePickerAdapter manualIsoAdapter = holder.manualIsoAdapter;
      ValueSelectRunnable isoRunnable = new ValueSelectRunnable(exposureItem, isoValues, holder, this, 3);
      manualIsoAdapter.submitList(list3, isoRunnable);
      holder.getIsoPicker().setTag(exposureItem);
    }

    // The row becomes visible only after every list has been submitted. If any step above throws,
    // including getTitle on an unknown item, the row stays GONE.
    holder.itemView.setVisibility(View.VISIBLE);
  }

  /**
   * Inflates item_preview_preset_editor without attaching it, then looks up each required child in
   * a fixed order. The first absent view ends the chain, and its ID is reported by name in a
   * NullPointerException, so a layout edit that drops or renames a view fails here, at holder
   * creation, rather than at bind time.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_preview_preset_editor, parent, false);
    // missingId always names the view about to be looked up, so breaking out of the labelled block
    // reports the right one. For example, if cl_editor_wheel_picker is absent, the thrown message
    // names that ID.
    int missingId = R.id.cl_editor_value_picker;
    ConstraintLayout valuePickerLayout =
        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_editor_value_picker);
    missing: {
      if (valuePickerLayout != null) {
        missingId = R.id.cl_editor_wheel_picker;
        ConstraintLayout wheelPickerLayout =
            (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_editor_wheel_picker);
        if (wheelPickerLayout != null) {
          missingId = R.id.exposureManualLayout;
          View exposureManualView = ViewBindings.findChildViewById(view, R.id.exposureManualLayout);
          if (exposureManualView != null) {
            // Children of the exposure manual layout are searched inside that view and tracked in
            // missingManualId. A missing one is reported by the fall-through throw after this
            // nested chain, not by the labelled break.
            int missingManualId = R.id.rv_exposure_iso_picker;
            DiscreteScrollView isoPicker = (DiscreteScrollView) ViewBindings.findChildViewById(
                exposureManualView, R.id.rv_exposure_iso_picker);
            if (isoPicker != null) {
              missingManualId = R.id.rv_exposure_shutter_speed_picker;
              DiscreteScrollView shutterSpeedPicker = (DiscreteScrollView) ViewBindings.findChildViewById(
                  exposureManualView, R.id.rv_exposure_shutter_speed_picker);
              if (shutterSpeedPicker != null) {
                missingManualId = R.id.tv_title_iso;
                TextView isoTitle = (TextView) ViewBindings.findChildViewById(exposureManualView, R.id.tv_title_iso);
                if (isoTitle != null) {
                  missingManualId = R.id.tv_title_shutter_speed;
                  TextView shutterSpeedTitle = (TextView) ViewBindings.findChildViewById(
                      exposureManualView, R.id.tv_title_shutter_speed);
                  if (shutterSpeedTitle != null) {
                    missingManualId = R.id.view_divider_iso;
                    View isoDivider = ViewBindings.findChildViewById(exposureManualView, R.id.view_divider_iso);
                    if (isoDivider != null) {
                      missingManualId = R.id.view_divider_shutter_speed;
                      View shutterSpeedDivider = ViewBindings.findChildViewById(
                          exposureManualView, R.id.view_divider_shutter_speed);
                      if (shutterSpeedDivider != null) {
                        missingManualId = R.id.view_underline_iso;
                        View isoUnderline = ViewBindings.findChildViewById(exposureManualView, R.id.view_underline_iso);
                        if (isoUnderline != null) {
                          missingManualId = R.id.view_underline_shutter_speed;
                          View shutterSpeedUnderline = ViewBindings.findChildViewById(
                              exposureManualView, R.id.view_underline_shutter_speed);
                          if (shutterSpeedUnderline != null) {
                            // The included layout's root must be a ConstraintLayout for this cast.
                            // It and its eight children become the BottomDialogBinding behind the
                            // manual ISO and shutter speed pickers.
                            ConstraintLayout exposureManualRoot = (ConstraintLayout) exposureManualView;
                            PresetExposureManualBinding exposureManualBinding = new PresetExposureManualBinding(exposureManualRoot,
                                isoPicker, shutterSpeedPicker, isoTitle, shutterSpeedTitle, isoDivider,
                                shutterSpeedDivider, isoUnderline, shutterSpeedUnderline);
                            // The remaining top-level views are searched from the inflated root
                            // again. Each failure sets missingId and breaks out to the generic
                            // throw at the end.
                            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_left);
                            if (guidelineLeft != null) {
                              Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_right);
                              if (guidelineRight != null) {
                                ImageView manualSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_manual_switch);
                                if (manualSwitch != null) {
                                  ImageView wheel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_wheel);
                                  if (wheel != null) {
                                    DiscreteScrollView valuePicker = (DiscreteScrollView) ViewBindings.findChildViewById(
                                        view, R.id.rv_value_picker);
                                    if (valuePicker != null) {
                                      DiscreteScrollView wheelPicker = (DiscreteScrollView) ViewBindings.findChildViewById(
                                          view, R.id.rv_wheel_picker);
                                      if (wheelPicker != null) {
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                        if (nameText != null) {
                                          TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                          if (titleText != null) {
                                            View underline = ViewBindings.findChildViewById(view, R.id.view_underline);
                                            if (underline != null) {
                                              // The inflated root becomes the holder's itemView
                                              // through PresetEditorBinding.root.
                                              ConstraintLayout root = (ConstraintLayout) view;
                                              PresetEditorBinding binding = new PresetEditorBinding(root, valuePickerLayout,
                                                  wheelPickerLayout, exposureManualBinding, guidelineLeft, guidelineRight,
                                                  manualSwitch, wheel, valuePicker, wheelPicker, nameText, titleText,
                                                  underline);
                                              return new PresetViewHolder(binding);
                                            }
                                            missingId = R.id.view_underline;
                                            break missing;
                                          }
                                          missingId = R.id.tv_title;
                                          break missing;
                                        }
                                        missingId = R.id.tv_name;
                                        break missing;
                                      }
                                      missingId = R.id.rv_wheel_picker;
                                      break missing;
                                    }
                                    missingId = R.id.rv_value_picker;
                                    break missing;
                                  }
                                  missingId = R.id.iv_wheel;
                                  break missing;
                                }
                                missingId = R.id.iv_manual_switch;
                                break missing;
                              }
                              missingId = R.id.guideline_right;
                              break missing;
                            }
                            missingId = R.id.guideline_left;
                            break missing;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            // Reached only when one of the exposure manual children is absent. The resource name
            // is resolved through that layout's own Resources.
            String message = "Missing required view with ID: ".concat(
                exposureManualView.getResources().getResourceName(missingManualId));
            throw new NullPointerException(message);
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  // Falls back to a default value when the selected one is not among the options.
  public final void applyItemValue(DialogItem item, StringValueHolder selectedValue, List<?> options) {
    // indexOf uses equals, so it returns -1 exactly when no option equals selectedValue. Only that
    // case triggers a fallback; a value that is present leaves everything untouched.
    int selectedIndex = options.indexOf(selectedValue);
    if (!(selectedIndex >= 0 && selectedIndex < options.size())) {
      // For exposure rows the fallback is the adapter's mode rather than a value. It is set on the
      // controller when one is attached and always on the preset data.
      if (item instanceof DialogItem.ExposureItem) {
        CameraSettings controller = this.cameraController;
        if (controller != null) {
          controller.setMode(mode);
        }
        ((DialogItem.ExposureItem) item).presetData.setMode(mode);
      } else if (item instanceof DialogItem.PickerItem) {
        PresetOption data = ((DialogItem.PickerItem) item).data;
        Integer defaultIndex = null;
        StringValueHolder defaultValue;
        // The frame rate default depends on the preset mode: Snv gives 15, SlowMotion gives 100 or
        // 120, and any other mode gives 25 or 30. Within each pair, a Pal output picks the lower
        // rate, and any other output, or a null one, picks the higher one.
        if (data instanceof PresetOption.FrameRate) {
          PresetOption.FrameRate frameRate = (PresetOption.FrameRate) data;
          VideoPreset preset = frameRate.mode;
          int framesPerSecond;
          switch (preset) {
            case Snv:
              framesPerSecond = 15;
              break;
            case SlowMotion: {
              VideoFormat output = frameRate.output;
              framesPerSecond = output == VideoFormat.Pal ? 100 : 120;
              break;
            }
            default: {
              VideoFormat output = frameRate.output;
              framesPerSecond = output == VideoFormat.Pal ? 25 : 30;
              break;
            }
          }
          // The new FrameRate is matched against options by equals below, so it finds an option
          // only if FrameRate compares by value; otherwise no default is applied.
          defaultValue = new FrameRate(framesPerSecond);
        } else if (data instanceof PresetOption.Fov) {
          Objects.requireNonNull((PresetOption.Fov) data);
          // Fov options always fall back to FovPreset.Wide; requireNonNull only checks the cast
          // result.
          defaultValue = FovPreset.Wide;
        } else if (data instanceof PresetOption.TimeLapse) {
          VideoFileFormat fileFormat = ((PresetOption.TimeLapse) data).fileFormat;
          // A PHOTO_VIDEO time lapse falls back to INTERVAL_2S, and every other file format falls
          // back to INTERVAL_500MS.
          switch (fileFormat) {
            case PHOTO_VIDEO:
              defaultValue = TimeLapseInterval.INTERVAL_2S;
              break;
            default:
              defaultValue = TimeLapseInterval.INTERVAL_500MS;
              break;
          }
        } else {
          // Any other option type falls back to its last option, provided that element is a
          // StringValueHolder. An empty options list gives null, and nothing is changed.
          Object lastElement = CollectionsKt.lastOrNull(options);
          if (lastElement instanceof StringValueHolder) {
            defaultValue = (StringValueHolder) lastElement;
          } else {
            defaultValue = null;
          }
        }
        // The default is applied only if it is itself among the options. Worked case: options [24,
        // 30, 60], a mode other than Snv or SlowMotion, and an output entry other than 2 give
        // FrameRate(30). It is found at index 1, so an attached controller receives it through
        // setFrameRate and data.selectByIndex(1) updates the preset.
        if (defaultValue != null) {
          Integer index = options.indexOf(defaultValue);
          int indexValue = index.intValue();
          if (indexValue >= 0 && indexValue < options.size()) {
            defaultIndex = index;
          }
          if (defaultIndex != null) {
            int i = defaultIndex.intValue();
            CameraSettings controller = this.cameraController;
            if (controller != null) {
              controller.setFrameRate(defaultValue);
            }
            data.selectByIndex(i);
          }
        }
      }
    }
  }

  /**
   * Click on a row's manual exposure switch (the switch's tag holds the row's ExposureItem).
   */
  public final void onManualSwitchClick(View view) {
    // The view's own selected state is the toggle. The new state is the inverse, so
    // selected means audio off, and `audioEnabled` is its negation.
    boolean selected = !view.isSelected();
    view.setSelected(selected);
    boolean audioEnabled = !selected;
    CameraSettings modeSettings = this.cameraController;
    // Each controller call is guarded separately. With no `cameraController` nothing
    // is written and the list is not resubmitted.
    if (modeSettings != null) {
      modeSettings.setPresetMode(this.mode);
    }
    CameraSettings audioSettings = this.cameraController;
    if (audioSettings != null) {
      audioSettings.setAudioEnabled(audioEnabled);
    }
    CameraSettings cameraSettings = this.cameraController;
    if (cameraSettings != null) {
      // A mutable copy is edited so the differ can compare the new list with the
      // list it currently holds.
      List<DialogItem> list = this.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(list, "currentList");
      List items = CollectionsKt.toMutableList(list);
      Object obj = null;
      Iterable<DialogItem> iterable = this.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(iterable, "currentList");
      // Only the first `ExposureItem` in the list is refreshed; any later ones are
      // left as they are.
      for (DialogItem item : iterable) {
        if (item instanceof DialogItem.ExposureItem) {
          obj = item;
          break;
        }
      }
      DialogItem.ExposureItem exposureItem = (DialogItem.ExposureItem) obj;
      if (exposureItem != null) {
        ArrayList arrayList = (ArrayList) items;
        int indexOf = arrayList.indexOf(exposureItem);
        Integer index = null;
        // `indexOf` gives -1 when the item is absent, so only an in-range index
        // leads to a replacement.
        if (!(indexOf < 0 || indexOf >= arrayList.size())) {
          index = Integer.valueOf(indexOf);
        }
        if (index != null) {
          // The new item is built from a copy of the updated settings. The old
          // item's exposure shutter value is re-applied so the shown choice
          // survives the mode and audio change.
          DialogItem.ExposureItem updatedItem = new DialogItem.ExposureItem(cameraSettings.copySettings(), this.mode);
          this.applyItemValue(updatedItem, ((PresetOption.ExposureShutter) exposureItem.toColorTempData()).value, updatedItem.toColorTempData().getOptions());
          arrayList.set(index, updatedItem);
        }
      }
      // The list is submitted whether or not an exposure item was found, so the
      // adapter always re-diffs after a toggle.
      this.submitList(items);
    }
  }

  /**
   * Owns one row's binding and four ValuePickerAdapters, created once in the constructor and
   * reused across binds; onBindViewHolder only submits new lists to them.
   */
  public final class PresetViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches the 0 that getItemViewType returns for picker and plain text rows.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final PresetEditorBinding itemBinding;
    /**
     * Delegates that yield the manual shutter speed and ISO pickers inside the nested exposure
     * manual binding; the getters below unwrap them.
     */
    public final Lazy shutterSpeedPicker$delegate;
    public final Lazy isoPicker$delegate;
    public ValuePickerAdapter valuePickerAdapter;
    public ValuePickerAdapter wheelPickerAdapter;
    public ValuePickerAdapter manualShutterSpeedAdapter;
    public ValuePickerAdapter manualIsoAdapter;

    public PresetViewHolder(PresetEditorBinding itemBinding) {
      super(itemBinding.root);
      this.itemBinding = itemBinding;

      // Supplies the nested binding's shutter speed picker to the delegate assigned right after
      // it. Both delegates must be assigned before getShutterSpeedPicker() and getIsoPicker() run
      // further down this constructor, since those getters read these fields.
      final class ShutterSpeedPickerGetter extends Lambda implements Function0 {
        public ShutterSpeedPickerGetter() {
          super(0);
        }

        @Override
        public Object invoke() {
          DiscreteScrollView picker = PresetViewHolder.this.itemBinding.exposureManualLayout.rvExposureShutterSpeedPicker;
          return picker;
        }
      }
      shutterSpeedPicker$delegate = LazyKt.lazy(new ShutterSpeedPickerGetter());

      final class IsoPickerGetter extends Lambda implements Function0 {
        public IsoPickerGetter() {
          super(0);
        }

        @Override
        public Object invoke() {
          DiscreteScrollView picker = PresetViewHolder.this.itemBinding.exposureManualLayout.rvExposureIsoPicker;
          return picker;
        }
      }
      isoPicker$delegate = LazyKt.lazy(new IsoPickerGetter());

      // Each picker gets its own adapter and click listener, and every listener is built around
      // this holder. The wheel picker's adapter is constructed with true and no third argument,
      // unlike the other three.
      ValuePickerAdapter valuePickerAdapter = new ValuePickerAdapter(PresetEditorAdapter.this.context, false, 2);
      valuePickerAdapter.listener = new PickerItemClickListener(this);
      itemBinding.valuePicker.setAdapter(valuePickerAdapter);
      this.valuePickerAdapter = valuePickerAdapter;
      ValuePickerAdapter wheelPickerAdapter = new ValuePickerAdapter(PresetEditorAdapter.this.context, true);
      wheelPickerAdapter.listener = new HeadTrackerClickBridge(this);
      itemBinding.wheelPicker.setAdapter(wheelPickerAdapter);
      this.wheelPickerAdapter = wheelPickerAdapter;
      ValuePickerAdapter manualShutterSpeedAdapter = new ValuePickerAdapter(PresetEditorAdapter.this.context, false, 2);
      manualShutterSpeedAdapter.listener = new AudioClickBridge(this);
      getShutterSpeedPicker().setAdapter(manualShutterSpeedAdapter);
      this.manualShutterSpeedAdapter = manualShutterSpeedAdapter;
      ValuePickerAdapter manualIsoAdapter = new ValuePickerAdapter(PresetEditorAdapter.this.context, false, 2);
      manualIsoAdapter.listener = new TimerItemListener(this);
      getIsoPicker().setAdapter(manualIsoAdapter);
      this.manualIsoAdapter = manualIsoAdapter;

      // All four pickers share the same behaviour: flings slide across items above a 1500
      // threshold, item transitions take 100 ms, and the item animator is removed so submitted
      // lists swap without RecyclerView change animations. Each picker also gets its own scroll
      // listener, built from both the holder and the adapter.
      itemBinding.valuePicker.setSlideOnFling(true);
      itemBinding.valuePicker.setSlideOnFlingThreshold(1500);
      itemBinding.valuePicker.setItemTransitionTimeMillis(100);
      DiscreteScrollView valuePicker = itemBinding.valuePicker;
      ItemChangeListener itemChangeListener = new ItemChangeListener(this, PresetEditorAdapter.this);
      valuePicker.addScrollStateChangeListener(itemChangeListener);
      itemBinding.valuePicker.setItemAnimator(null);
      itemBinding.wheelPicker.setSlideOnFling(true);
      itemBinding.wheelPicker.setSlideOnFlingThreshold(1500);
      itemBinding.wheelPicker.setItemTransitionTimeMillis(100);
      DiscreteScrollView wheelPicker = itemBinding.wheelPicker;
      WheelPickerScrollListener wheelPickerScrollListener = new WheelPickerScrollListener(this, PresetEditorAdapter.this);
      wheelPicker.addScrollStateChangeListener(wheelPickerScrollListener);
      itemBinding.wheelPicker.setItemAnimator(null);
      getShutterSpeedPicker().setSlideOnFling(true);
      getShutterSpeedPicker().setSlideOnFlingThreshold(1500);
      getShutterSpeedPicker().setItemTransitionTimeMillis(100);
      DiscreteScrollView shutterSpeedPicker = getShutterSpeedPicker();
      ShutterSpeedScrollListener shutterSpeedScrollListener = new ShutterSpeedScrollListener(this, PresetEditorAdapter.this);
      shutterSpeedPicker.addScrollStateChangeListener(shutterSpeedScrollListener);
      getShutterSpeedPicker().setItemAnimator(null);
      getIsoPicker().setSlideOnFling(true);
      getIsoPicker().setSlideOnFlingThreshold(1500);
      getIsoPicker().setItemTransitionTimeMillis(100);
      DiscreteScrollView isoPicker = getIsoPicker();
      VideoScrollListener videoScrollListener = new VideoScrollListener(this, PresetEditorAdapter.this);
      isoPicker.addScrollStateChangeListener(videoScrollListener);
      getIsoPicker().setItemAnimator(null);
      // The switch click handler is built around the adapter. During bind, the switch's tag holds
      // the ExposureItem the row currently shows.
      itemBinding.manualSwitch.setOnClickListener(PresetEditorAdapter.this::onManualSwitchClick);
    }

    /**
     * Returns the ISO picker from the nested exposure manual binding through its delegate. The
     * shutter speed getter below does the same for its picker.
     */
    public final DiscreteScrollView getIsoPicker() {
      return (DiscreteScrollView) isoPicker$delegate.getValue();
    }

    public final DiscreteScrollView getShutterSpeedPicker() {
      return (DiscreteScrollView) shutterSpeedPicker$delegate.getValue();
    }

    /**
     * Picks a row title by item kind. A picker row uses its option's title: a ResourceMessage with
     * resource 0 counts as no title and yields an empty string, a RawMessage yields its text, and
     * any other ErrorMessage subtype throws NoWhenBranchMatchedException. Text rows use their own
     * title, exposure and white balance rows use fixed strings, and an unknown DialogItem subtype
     * also throws.
     */
    public final String getTitle(DialogItem item) {
      String string;
      if (item instanceof DialogItem.PickerItem) {
        ErrorMessage title = ((DialogItem.PickerItem) item).data.getTitle();
        if (title instanceof ErrorMessage.ResourceMessage) {
          Integer stringRes = ((ErrorMessage.ResourceMessage) title).stringRes;
          if (stringRes.intValue() == 0) {
            stringRes = null;
          }
          if (stringRes != null) {
            string = PresetEditorAdapter.this.context.getString(stringRes.intValue());
            if (string == null) {
              string = "";
            }
          } else {
            string = "";
          }
        } else {
          if (!(title instanceof ErrorMessage.RawMessage)) {
            throw new NoWhenBranchMatchedException();
          }
          string = ((ErrorMessage.RawMessage) title).string;
        }
      } else if (item instanceof DialogItem.PlainTextItem) {
        string = ((DialogItem.PlainTextItem) item).title;
      } else if (item instanceof DialogItem.ExposureItem) {
        string = PresetEditorAdapter.this.context.getString(R.string.preset_editor_exposure);
      } else {
        if (!(item instanceof DialogItem.WhiteBalanceItem)) {
          throw new NoWhenBranchMatchedException();
        }
        string = PresetEditorAdapter.this.context.getString(R.string.preset_editor_white_balance);
      }
      return string;
    }
  }
}
