/*
 * A list row value that pairs a capture layout type with camera settings. It provides a DiffUtil
 * callback and value equality over those two fields. primaryKey and sortOrder are copied from the
 * bitrate and exposure at construction but play no part in equality, hashing or toString.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;

import app.preset.CaptureMode;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.Response;

import java.util.Objects;

public final class PreviewPresetListItem {
    /**
     * a returns true only when both data values are video presets or both are photo presets and
     * they are equal; mixed or other settings types never match. b compares whole items with
     * equals.
     */
    public static final DiffUtil.ItemCallback<PreviewPresetListItem> diffCallback = new DiffUtil.ItemCallback<PreviewPresetListItem>() {
        @Override
        public boolean areItemsTheSame(PreviewPresetListItem oldItem, PreviewPresetListItem newItem) {
            CameraSettings oldData = oldItem.data;
            CameraSettings newData = newItem.data;
            return oldData instanceof Response.Preset.VideoPreset && newData instanceof Response.Preset.VideoPreset
                    ? Objects.equals(oldData, newData)
                    : oldData instanceof Response.Preset.PhotoPreset
                    && newData instanceof Response.Preset.PhotoPreset ? Objects.equals(oldData, newData) : false;
        }

        @Override
        public boolean areContentsTheSame(PreviewPresetListItem oldItem, PreviewPresetListItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    public final CaptureMode layoutType;
    public final CameraSettings data;
    public final Integer primaryKey;
    public final Integer sortOrder;

    public PreviewPresetListItem(CaptureMode layoutType, CameraSettings data) {
        this.layoutType = layoutType;
        this.data = data;
        // data must be non-null, because it is dereferenced here and again in hashCode.
        primaryKey = data.getBitrate();
        sortOrder = data.getExposure();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewPresetListItem)) {
            return false;
        }
        PreviewPresetListItem other = (PreviewPresetListItem) o;
        if (layoutType != other.layoutType) {
            return false;
        }
        if (!Objects.equals(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines layoutType's hash times 31 with data's hash, the same two fields that equals
        // compares, so equal items hash alike.
        int result = layoutType.hashCode() * 31;
        return data.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PreviewPresetListItem(layoutType=").append(layoutType).append(", data=").append(data)
                .append(')').toString();
    }
}
