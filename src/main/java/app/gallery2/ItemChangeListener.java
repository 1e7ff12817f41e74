/*
 * Reacts to a value picker inside one preset-editor row. Method a takes the picker's settled
 * adapter position and writes the chosen value into the row's option and into the adapter's shared
 * cameraController. When that value affects other settings, a copies the list read from differ.f,
 * replaces the dependent rows in the copy and hands it to differ.b. Rows are matched by type
 * (resolution, frame rate, field of view, file format, time lapse, white balance, exposure) or by
 * the modeDependent flag, and only the first match of each kind is rebuilt. A white balance row
 * follows its own path, which also shows or hides the manual temperature picker, and method c
 * clears the row's value picker selection.
 */
package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.FovPreset;
import com.pritabex.camy.api.FrameRate;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.ManualColorTemperature;
import com.pritabex.camy.api.PanoramaType;
import com.pritabex.camy.api.PhotoFileFormat;
import com.pritabex.camy.api.PhotoPresetMode;
import com.pritabex.camy.api.PhotoRatio;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.SlowMotionSpeed;
import com.pritabex.camy.api.StringValueHolder;
import com.pritabex.camy.api.VideoFileFormat;
import com.pritabex.camy.api.VideoPreset;
import com.pritabex.camy.api.VideoResolution;
import com.pritabex.camy.api.WhiteBalance;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import app.preset.CameraOptions;
import app.preset.PresetOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one row holder and the adapter whose cameraController and differ it edits; both references
 * are fixed at construction.
 */
public final class ItemChangeListener implements DiscreteScrollView.ScrollStateChangeListener {
   /**
    * Row whose picker tag decides which branch of a runs, and whose itemView receives the posted
    * runnables.
    */
   public final PresetEditorAdapter.PresetViewHolder holder;
   /**
    * Source of cameraController, the shared settings every branch writes to, and of differ, mode
    * and applyItemValue, which are used when rows are rebuilt.
    */
   public final PresetEditorAdapter adapter;

   public ItemChangeListener(PresetEditorAdapter.PresetViewHolder holder, PresetEditorAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   /**
    * Anything beyond the posted runnable happens only when the row's picker tag is a PickerItem or
    * a WhiteBalanceItem; any other tag leaves the settings and list untouched.
    */
   @Override
   public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
      // The cast throws ClassCastException if the holder is not a ValueViewHolder, and the Kotlin
      // check throws on null, both before any state changes.
      Intrinsics.checkNotNullParameter((ValuePickerAdapter.ValueViewHolder) currentItemHolder, "currentItemHolder");
      PresetEditorAdapter.PresetViewHolder presetHolder = holder;
      View itemView = presetHolder.itemView;
      // Posted rather than run inline, so PickerIndexRunnable executes on the view's message queue
      // after this callback returns; it is posted for every tag type and even when the value has
      // not changed.
      itemView.post(new PickerIndexRunnable(presetHolder, adapterPosition, 1));
      Object tag = holder.itemBinding.valuePicker.getTag();
      if (tag instanceof DialogItem.PickerItem) {
         PresetOption<?> option = ((DialogItem.PickerItem) tag).data;
         StringValueHolder oldValue = option.getValue();
         // adapterPosition indexes the option's own list; a position outside it throws from
         // List.get, and the element must be a StringValueHolder or the cast fails.
         StringValueHolder newValue = (StringValueHolder) option.getOptions().get(adapterPosition);
         // Reselecting the current value stops here, so there is no settings write and no list
         // rebuild.
         if (!Intrinsics.areEqual(newValue, oldValue)) {
            CameraSettings cameraController = adapter.cameraController;
            if (cameraController != null) {
               // The adapter settings receive the new value before selectByIndex and before any
               // branch below reads them, so the mode and preset reads that follow see whatever
               // this call stored.
               cameraController.setFrameRate(newValue);
            }
            option.selectByIndex(adapterPosition);
            // The type of newValue picks which rows depend on it; a value of any other type only
            // updates the option and the settings.
            if (newValue instanceof VideoPreset || newValue instanceof PhotoPresetMode) {
               // The preset mode changed: rebuild the settings and every item that depends on them
               PresetEditorAdapter presetAdapter = adapter;
               // The rebuild happens only when the adapter holds settings; with null settings the
               // option is still updated but no rows change.
               CameraSettings currentSettings = presetAdapter.cameraController;
               if (currentSettings != null) {
                  List<DialogItem> currentList = presetAdapter.getCurrentList();
                  Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                  // A mutable copy of the list read from differ.f; rows are replaced in the copy,
                  // not in the original.
                  List<DialogItem> list = CollectionsKt.toMutableList(currentList);
                  ArrayList<DialogItem.PickerItem> pickerItems = new ArrayList<>();
                  // items is the same object as list under another type, so every set, remove and
                  // add below changes the list later given to differ.b.
                  ArrayList<DialogItem> items = (ArrayList<DialogItem>) list;
                  // Collects picker rows once so each later search scans only pickers; they are
                  // the same objects as the entries in items, so indexOf finds them.
                  for (DialogItem item : items) {
                     if (item instanceof DialogItem.PickerItem) {
                        pickerItems.add((DialogItem.PickerItem) item);
                     }
                  }
                  CameraSettings newSettings;
                  // Only the two preset types are rebuilt; any other CameraSettings leaves
                  // newSettings null, and the copy is then submitted unchanged.
                  if (currentSettings instanceof Response.Preset.VideoPreset) {
                     VideoPreset videoMode = ((Response.Preset.VideoPreset) currentSettings).getModeOrUnknown();
                     // A fresh video preset is built from the current video mode and the adapter's
                     // mode instead of editing the current settings; every rebuilt video row reads
                     // its values from it.
                     Response.Preset.VideoPreset videoPreset = Response.Preset.VideoPreset.factory.create(videoMode, presetAdapter.mode);
                     newSettings = videoPreset;

                     // The first resolution picker, if any, gets a new option from the fresh
                     // preset's resolution and video mode; the null check covers editors with no
                     // resolution row.
                     DialogItem.PickerItem resolutionItem = null;
                     for (DialogItem.PickerItem pickerItem : pickerItems) {
                        if (pickerItem.data instanceof PresetOption.Resolution) {
                           resolutionItem = pickerItem;
                           break;
                        }
                     }
                     if (resolutionItem != null) {
                        // indexOf returns -1 when the item is absent, and that case skips the set.
                        int index = items.indexOf(resolutionItem);
                        if (index >= 0 && index < items.size()) {
                           PresetOption.Resolution resolutionOption = new PresetOption.Resolution(videoPreset.getResolution(), videoPreset.getModeOrUnknown());
                           items.set(index, new DialogItem.PickerItem(resolutionOption, false));
                        }
                     }

                     PresetOption<?> modeOption;
                     // Normal and Snv share a frame rate option built from the preset's frame rate,
                     // mode and resolution; HyperLapse and TimeLapse take hyper-lapse and
                     // time-lapse values from the preset; any other mode yields null and leaves
                     // the mode-dependent row as it is.
                     switch (videoMode) {
                        case Normal:
                        case Snv:
                           modeOption = new PresetOption.FrameRate(new FrameRate(videoPreset.fps), videoPreset.getModeOrUnknown(), videoPreset.getResolution(), presetAdapter.mode);
                           break;
                        case HyperLapse:
                           modeOption = new PresetOption.HyperLapse(videoPreset.getHyperLapseOptions());
                           break;
                        case TimeLapse:
                           modeOption = new PresetOption.TimeLapse(videoPreset.getTimeLapseOptions(), videoPreset.getFileFormat());
                           break;
                        case SlowMotion:
                           // Case 5 always starts slow motion at SPEED_4X rather than reading a
                           // speed from the preset.
                           modeOption = new PresetOption.SlowMotion(SlowMotionSpeed.SPEED_4X);
                           break;
                        default:
                           modeOption = null;
                           break;
                     }
                     if (modeOption != null) {
                        DialogItem.PickerItem modeItem = null;
                        // The first row flagged modeDependent is replaced whatever option type it
                        // held, and the replacement is flagged true again so the next mode change
                        // finds it; every other rebuilt row is flagged false.
                        for (DialogItem.PickerItem pickerItem : pickerItems) {
                           if (pickerItem.isReplaceable) {
                              modeItem = pickerItem;
                              break;
                           }
                        }
                        if (modeItem != null) {
                           int index = items.indexOf(modeItem);
                           if (index >= 0 && index < items.size()) {
                              items.set(index, new DialogItem.PickerItem(modeOption, true));
                           }
                        }
                     }

                     DialogItem.PickerItem fovItem = null;
                     for (DialogItem.PickerItem pickerItem : pickerItems) {
                        if (pickerItem.data instanceof PresetOption.Fov) {
                           fovItem = pickerItem;
                           break;
                        }
                     }
                     if (fovItem != null) {
                        int index = items.indexOf(fovItem);
                        if (index >= 0 && index < items.size()) {
                           // The field of view option takes mode, resolution and frame rate from
                           // the fresh preset, so all three are in place before this row is built.
                           PresetOption.Fov fovOption = new PresetOption.Fov(videoPreset.getFov(), videoPreset.getModeOrUnknown(), videoPreset.getResolution(), new FrameRate(videoPreset.fps));
                           items.set(index, new DialogItem.PickerItem(fovOption, false));
                        }
                     }

                     // The file format row is rebuilt from the fresh preset's format and video
                     // mode.
                     DialogItem.PickerItem fileFormatItem = null;
                     for (DialogItem.PickerItem pickerItem : pickerItems) {
                        if (pickerItem.data instanceof PresetOption.VideoFileFormat) {
                           fileFormatItem = pickerItem;
                           break;
                        }
                     }
                     if (fileFormatItem != null) {
                        int index = items.indexOf(fileFormatItem);
                        if (index >= 0 && index < items.size()) {
                           PresetOption.VideoFileFormat fileFormatOption = new PresetOption.VideoFileFormat(videoPreset.getFileFormat(), videoPreset.getModeOrUnknown());
                           items.set(index, new DialogItem.PickerItem(fileFormatOption, false));
                        }
                     }
                  } else if (currentSettings instanceof Response.Preset.PhotoPreset) {
                     // The photo mode is read from the settings after they received the new value.
                     PhotoPresetMode photoMode = ((Response.Preset.PhotoPreset) currentSettings).getPresetMode();
                     Intrinsics.checkNotNullParameter(photoMode, "mode");
                     // A new photo preset starts from fixed defaults: JPEG, 4:3, no panorama, and
                     // Auto white balance with the value 5200.
                     PhotoFileFormat fileFormat = PhotoFileFormat.JPEG;
                     PhotoRatio ratio = PhotoRatio.VALUE_4_3;
                     PanoramaType panoramaType = PanoramaType.None;
                     WhiteBalance whiteBalance = WhiteBalance.Auto;
                     Response.Preset.WhiteBalanceSettings whiteBalanceSetting = new Response.Preset.WhiteBalanceSettings(whiteBalance, 5200);
                     // 131 leaves the first, second and eighth arguments at their defaults
                     Response.Preset.PhotoPreset photoPreset = new Response.Preset.PhotoPreset(null, null,
                           photoMode, ratio, fileFormat, panoramaType, whiteBalanceSetting, null, 131);
                     // Panorama mode overrides the default type with VALUE_180, so the panorama
                     // option built below starts there.
                     if (photoMode == PhotoPresetMode.Panorama) {
                        PanoramaType panorama180 = PanoramaType.VALUE_180;
                        Intrinsics.checkNotNullParameter(panorama180, "value");
                        photoPreset.panorama = panorama180;
                     }
                     // Exposure starts at shutter 125, ISO 100, compensation "0" and auto on,
                     // whatever the previous settings held.
                     photoPreset.exposureSettings.setShutter(ShutterSpeed.VALUE_125);
                     photoPreset.exposureSettings.setIso(IsoSensitivity.VALUE_100);
                     photoPreset.exposureSettings.setEv("0");
                     photoPreset.exposureSettings.isAuto = true;
                     PresetOption<?> modeOption;
                     // Case 1 gives a ratio option and case 2 a panorama option; other photo modes
                     // leave the mode-dependent row untouched. This branch rebuilds no resolution,
                     // field of view or file format rows.
                     switch (photoMode) {
                        case Normal:
                           modeOption = new PresetOption.Ratio(photoPreset.getRatio());
                           break;
                        case Panorama:
                           modeOption = new PresetOption.Panorama(photoPreset.getPanorama());
                           break;
                        default:
                           modeOption = null;
                           break;
                     }
                     if (modeOption != null) {
                        DialogItem.PickerItem modeItem = null;
                        for (DialogItem.PickerItem pickerItem : pickerItems) {
                           if (pickerItem.isReplaceable) {
                              modeItem = pickerItem;
                              break;
                           }
                        }
                        if (modeItem != null) {
                           int index = items.indexOf(modeItem);
                           if (index >= 0 && index < items.size()) {
                              items.set(index, new DialogItem.PickerItem(modeOption, true));
                           }
                        }
                     }
                     newSettings = photoPreset;
                  } else {
                     newSettings = null;
                  }
                  // White balance and exposure rows are rebuilt for both preset types, and only
                  // when a fresh preset exists.
                  if (newSettings != null) {
                     Iterable<DialogItem> whiteBalanceSource = presetAdapter.getCurrentList();
                     Intrinsics.checkNotNullExpressionValue(whiteBalanceSource, "currentList");
                     DialogItem.WhiteBalanceItem whiteBalanceItem = null;
                     // The search runs over the list from differ.f, but the found object is also
                     // in the copy, so indexOf on items locates it.
                     for (DialogItem item : whiteBalanceSource) {
                        if (item instanceof DialogItem.WhiteBalanceItem) {
                           whiteBalanceItem = (DialogItem.WhiteBalanceItem) item;
                           break;
                        }
                     }
                     if (whiteBalanceItem != null) {
                        int index = items.indexOf(whiteBalanceItem);
                        if (index >= 0 && index < items.size()) {
                           // The white balance row is replaced by one backed by newSettings.
                           items.set(index, new DialogItem.WhiteBalanceItem(newSettings));
                        }
                     }
                     Iterable<DialogItem> exposureSource = presetAdapter.getCurrentList();
                     Intrinsics.checkNotNullExpressionValue(exposureSource, "currentList");
                     DialogItem.ExposureItem exposureItem = null;
                     for (DialogItem item : exposureSource) {
                        if (item instanceof DialogItem.ExposureItem) {
                           exposureItem = (DialogItem.ExposureItem) item;
                           break;
                        }
                     }
                     if (exposureItem != null) {
                        // The old exposure row is removed and any new one is appended, so the row
                        // moves to the end: [picker, exposure, white balance] becomes [picker,
                        // white balance, exposure]. When the new settings have no exposure, the
                        // row disappears.
                        items.remove(exposureItem);
                     }
                     if (newSettings.getMediaSetting() != null) {
                        items.add(new DialogItem.ExposureItem(newSettings, presetAdapter.mode));
                     }
                     // The adapter's settings are replaced by newSettings.copy() only after every
                     // row has been built from newSettings itself.
                     presetAdapter.cameraController = newSettings.copySettings();
                  }
                  // Submitted even when newSettings is null, in which case the copy holds the same
                  // rows it was made from.
                  presetAdapter.submitList(list);
               }
            } else if (newValue instanceof VideoResolution) {
               PresetEditorAdapter presetAdapter = adapter;
               CameraSettings currentSettings = presetAdapter.cameraController;
               Response.Preset.VideoPreset videoPreset;
               if (currentSettings instanceof Response.Preset.VideoPreset) {
                  videoPreset = (Response.Preset.VideoPreset) currentSettings;
               } else {
                  videoPreset = null;
               }
               // When the settings are not a video preset, nothing is rebuilt and the method ends
               // without submitting.
               if (videoPreset != null) {
                  List<DialogItem> currentList = presetAdapter.getCurrentList();
                  Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                  List<DialogItem> list = CollectionsKt.toMutableList(currentList);
                  ArrayList<DialogItem.PickerItem> pickerItems = new ArrayList<>();
                  ArrayList<DialogItem> items = (ArrayList<DialogItem>) list;
                  for (DialogItem item : items) {
                     if (item instanceof DialogItem.PickerItem) {
                        pickerItems.add((DialogItem.PickerItem) item);
                     }
                  }

                  DialogItem.PickerItem frameRateItem = null;
                  for (DialogItem.PickerItem pickerItem : pickerItems) {
                     if (pickerItem.data instanceof PresetOption.FrameRate) {
                        frameRateItem = pickerItem;
                        break;
                     }
                  }
                  if (frameRateItem != null) {
                     int index = items.indexOf(frameRateItem);
                     if (index >= 0 && index < items.size()) {
                        PresetOption.FrameRate frameRateOption = new PresetOption.FrameRate(new FrameRate(videoPreset.fps), videoPreset.getModeOrUnknown(), videoPreset.getResolution(), presetAdapter.mode);
                        DialogItem.PickerItem newItem = new DialogItem.PickerItem(frameRateOption, false);
                        // The new row is handed to applyItemValue with the old row's value and its
                        // own option list before it goes into the copy, so whatever that call sets
                        // is in place when differ.b runs.
                        presetAdapter.applyItemValue(newItem, frameRateItem.data.getValue(), newItem.data.getOptions());
                        items.set(index, newItem);
                     }
                  }

                  DialogItem.PickerItem fovItem = null;
                  for (DialogItem.PickerItem pickerItem : pickerItems) {
                     if (pickerItem.data instanceof PresetOption.Fov) {
                        fovItem = pickerItem;
                        break;
                     }
                  }
                  if (fovItem != null) {
                     int index = items.indexOf(fovItem);
                     if (index >= 0 && index < items.size()) {
                        // The preset's field of view is written back into the adapter's settings
                        // before the row is rebuilt from it.
                        FovPreset fov = videoPreset.getFov();
                        CameraSettings settings = presetAdapter.cameraController;
                        if (settings != null) {
                           settings.setFrameRate(fov);
                        }
                        PresetOption.Fov fovOption = new PresetOption.Fov(fov, videoPreset.getModeOrUnknown(), videoPreset.getResolution(), new FrameRate(videoPreset.fps));
                        DialogItem.PickerItem newItem = new DialogItem.PickerItem(fovOption, false);
                        presetAdapter.applyItemValue(newItem, fovItem.data.getValue(), newItem.data.getOptions());
                        items.set(index, newItem);
                     }
                  }
                  // Returns right after submitting, so one resolution change leads to a single
                  // list submission.
                  presetAdapter.submitList(list);
                  return;
               }
            } else if (newValue instanceof FrameRate) {
               PresetEditorAdapter presetAdapter = adapter;
               CameraSettings currentSettings = presetAdapter.cameraController;
               Response.Preset.VideoPreset videoPreset;
               if (currentSettings instanceof Response.Preset.VideoPreset) {
                  videoPreset = (Response.Preset.VideoPreset) currentSettings;
               } else {
                  videoPreset = null;
               }
               if (videoPreset != null) {
                  List<DialogItem> currentList = presetAdapter.getCurrentList();
                  Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                  List<DialogItem> list = CollectionsKt.toMutableList(currentList);
                  ArrayList<DialogItem.PickerItem> pickerItems = new ArrayList<>();
                  ArrayList<DialogItem> items = (ArrayList<DialogItem>) list;
                  for (DialogItem item : items) {
                     if (item instanceof DialogItem.PickerItem) {
                        pickerItems.add((DialogItem.PickerItem) item);
                     }
                  }

                  DialogItem.PickerItem fovItem = null;
                  for (DialogItem.PickerItem pickerItem : pickerItems) {
                     if (pickerItem.data instanceof PresetOption.Fov) {
                        fovItem = pickerItem;
                        break;
                     }
                  }
                  if (fovItem != null) {
                     int index = items.indexOf(fovItem);
                     if (index >= 0 && index < items.size()) {
                        FovPreset fov = videoPreset.getFov();
                        CameraSettings settings = presetAdapter.cameraController;
                        if (settings != null) {
                           settings.setFrameRate(fov);
                        }
                        PresetOption.Fov fovOption = new PresetOption.Fov(fov, videoPreset.getModeOrUnknown(), videoPreset.getResolution(), new FrameRate(videoPreset.fps));
                        DialogItem.PickerItem newItem = new DialogItem.PickerItem(fovOption, false);
                        presetAdapter.applyItemValue(newItem, fovItem.data.getValue(), newItem.data.getOptions());
                        items.set(index, newItem);
                     }
                  }

                  Iterable<DialogItem> exposureSource = presetAdapter.getCurrentList();
                  Intrinsics.checkNotNullExpressionValue(exposureSource, "currentList");
                  DialogItem.ExposureItem exposureItem = null;
                  for (DialogItem item : exposureSource) {
                     if (item instanceof DialogItem.ExposureItem) {
                        exposureItem = (DialogItem.ExposureItem) item;
                        break;
                     }
                  }
                  if (exposureItem != null) {
                     int index = items.indexOf(exposureItem);
                     if (index >= 0 && index < items.size()) {
                        // The exposure row is rebuilt from settings made by
                        // CameraSettings.Factory.from and keeps its position, unlike the
                        // preset-mode branch, which moves it to the end.
                        CameraSettings exposureSettings = videoPreset.copySettings();
                        DialogItem.ExposureItem newItem = new DialogItem.ExposureItem(exposureSettings, presetAdapter.mode);
                        // The old row's current exposure value is passed to applyItemValue along
                        // with the new row's options.
                        presetAdapter.applyItemValue(newItem, ((PresetOption.ExposureShutter) exposureItem.toColorTempData()).value, newItem.toColorTempData().getOptions());
                        items.set(index, newItem);
                     }
                  }
                  presetAdapter.submitList(list);
                  return;
               }
            } else if (newValue instanceof VideoFileFormat) {
               PresetEditorAdapter presetAdapter = adapter;
               CameraSettings currentSettings = presetAdapter.cameraController;
               Response.Preset.VideoPreset videoPreset;
               if (currentSettings instanceof Response.Preset.VideoPreset) {
                  videoPreset = (Response.Preset.VideoPreset) currentSettings;
               } else {
                  videoPreset = null;
               }
               if (videoPreset != null) {
                  List<DialogItem> currentList = presetAdapter.getCurrentList();
                  Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                  List<DialogItem> list = CollectionsKt.toMutableList(currentList);
                  ArrayList<DialogItem.PickerItem> pickerItems = new ArrayList<>();
                  ArrayList<DialogItem> items = (ArrayList<DialogItem>) list;
                  for (DialogItem item : items) {
                     if (item instanceof DialogItem.PickerItem) {
                        pickerItems.add((DialogItem.PickerItem) item);
                     }
                  }

                  DialogItem.PickerItem timeLapseItem = null;
                  for (DialogItem.PickerItem pickerItem : pickerItems) {
                     if (pickerItem.data instanceof PresetOption.TimeLapse) {
                        timeLapseItem = pickerItem;
                        break;
                     }
                  }
                  // With no time lapse row, the method returns before differ.b, so nothing is
                  // submitted.
                  if (timeLapseItem == null) {
                     return;
                  }
                  int index = items.indexOf(timeLapseItem);
                  if (index >= 0 && index < items.size()) {
                     PresetOption.TimeLapse timeLapseOption = new PresetOption.TimeLapse(videoPreset.getTimeLapseOptions(), videoPreset.getFileFormat());
                     DialogItem.PickerItem newItem = new DialogItem.PickerItem(timeLapseOption, false);
                     presetAdapter.applyItemValue(newItem, timeLapseItem.data.getValue(), newItem.data.getOptions());
                     items.set(index, newItem);
                  }
                  presetAdapter.submitList(list);
                  return;
               }
            }
         }
      } else if (tag instanceof DialogItem.WhiteBalanceItem) {
         DialogItem.WhiteBalanceItem whiteBalanceItem = (DialogItem.WhiteBalanceItem) tag;
         WhiteBalance currentWhiteBalance = whiteBalanceItem.presetData.getResolutionSetting().options;
         // Only a null check on the current white balance, with null mapped to Unknown; the result
         // is not kept.
         Intrinsics.checkNotNullParameter(currentWhiteBalance == null ? WhiteBalance.Unknown : currentWhiteBalance, "value");
         // A position outside whiteBalances throws from List.get.
         WhiteBalance selected = CameraOptions.whiteBalances.get(adapterPosition);
         CameraSettings cameraController = adapter.cameraController;
         if (cameraController != null) {
            cameraController.setFrameRate(selected);
         }
         // The choice goes both to the adapter's settings and to the row's own presetData.
         whiteBalanceItem.presetData.setFrameRate(selected);
         boolean isManual = selected == WhiteBalance.Manual;
         if (isManual) {
            // Scroll the color temperature picker to the stored value
            PresetOption<ManualColorTemperature> temperatureOption = whiteBalanceItem.toPresetData();
            List<ManualColorTemperature> temperatures = temperatureOption.getOptions();
            // indexOf yields -1 when the stored temperature is not among the options, and the
            // temperature picker is then not moved.
            int index = temperatures.indexOf(((PresetOption.WhiteBalanceManual) temperatureOption).value);
            if (index >= 0 && index < temperatures.size()) {
               PresetEditorAdapter.PresetViewHolder manualHolder = holder;
               // Posted so that WheelIndexNotifyRunnable runs on the view's message queue after
               // this callback returns.
               manualHolder.itemView.post(new WheelIndexNotifyRunnable(manualHolder, index, 1));
            }
         } else if (holder.itemBinding.wheelPickerLayout.getVisibility() == View.VISIBLE) {
            CameraSettings currentSettings = adapter.cameraController;
            Response.Preset.WhiteBalanceSettings whiteBalanceSetting;
            if (currentSettings == null) {
               whiteBalanceSetting = null;
            } else {
               whiteBalanceSetting = currentSettings.getResolutionSetting();
            }
            if (whiteBalanceSetting != null) {
               whiteBalanceSetting.manual = 5200;
            }
            whiteBalanceItem.presetData.getResolutionSetting().manual = 5200;
         }
         // Shown only for Manual and otherwise GONE, so the picker takes no layout space.
         holder.itemBinding.wheelPickerLayout.setVisibility(isManual ? View.VISIBLE : View.GONE);
      }
   }

   /**
    * Only casts both holders: a holder that is not a ValueViewHolder throws ClassCastException,
    * and nothing else happens while scrolling.
    */
   @Override
   public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrentHolder) {
      ValuePickerAdapter.ValueViewHolder currentValueHolder = (ValuePickerAdapter.ValueViewHolder) currentHolder;
      ValuePickerAdapter.ValueViewHolder newValueHolder = (ValuePickerAdapter.ValueViewHolder) newCurrentHolder;
   }

   /**
    * Clears the row's value picker selection, using the same holder that a posts its runnables to.
    */
   @Override
   public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
      Intrinsics.checkNotNullParameter((ValuePickerAdapter.ValueViewHolder) currentItemHolder, "currentItemHolder");
      ValuePickerAdapter valuePickerAdapter = holder.valuePickerAdapter;
      if (valuePickerAdapter == null) {
         // valuePickerAdapter must be assigned before this runs; otherwise the Kotlin helper
         // throws UninitializedPropertyAccessException, and the throw null line is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("valuePickerAdapter");
         throw null;
      }
      valuePickerAdapter.clearSelection();
   }
}
