/*
 * Runnable whose kind chooses between deferred picker selections on a PresetViewHolder and an
 * audio focus change passed to ExoPlayer's AudioFocusManager. For kinds 0 and 1, value is an item
 * index. For any other kind, value is a focus change code and target must be an
 * AudioFocusManager.AudioFocusListener.
 */
package app.gallery2;

import android.util.Log;

import com.google.android.exoplayer2.AudioFocusManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
public final class AudioFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public AudioFocusRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PresetEditorAdapter.PresetViewHolder v0 = (PresetEditorAdapter.PresetViewHolder) target;
                Intrinsics.checkNotNullParameter(v0, "this$0");
                PickerAdapter adapter = v0.manualIsoAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manualIsoAdapter");
                    throw null;
                }
                adapter.selectItem(value);
                // Kind 0 selects the item in manualIsoAdapter and also passes the index to the ISO
                // picker view; kind 1 touches only wheelPickerAdapter.
                v0.getIsoPicker().k0(value);
                return;
            }
            case 1: {
                PresetEditorAdapter.PresetViewHolder v1 = (PresetEditorAdapter.PresetViewHolder) target;
                Intrinsics.checkNotNullParameter(v1, "this$0");
                PickerAdapter adapter = v1.wheelPickerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelPickerAdapter");
                    throw null;
                }
                adapter.selectItem(value);
                return;
            }
            default: {
                AudioFocusManager.AudioFocusListener listener = (AudioFocusManager.AudioFocusListener) target;

                AudioFocusManager manager = listener.this$0;
                Objects.requireNonNull(manager);
                // The codes follow Android's AudioManager focus constants: -3 is a loss where
                // ducking is allowed, -2 a transient loss, -1 a permanent loss and 1 a gain.
                switch (value) {
                    case -3:
                    case -2:
                        // Only -3 can take the early path, and only when attributes are null or
                        // their e is not 1. Code -2, and -3 with e equal to 1, continue to the
                        // shared transient-loss steps below. Example: -3 with null attributes
                        // calls d(3) and returns.
                        if (value != -2) {
                            i4.d_2 attributes = manager.d;
                            int i = (attributes != null && attributes.e == 1) ? 1 : 0;
                            if (i == 0) {
                                manager.d(3);
                                return;
                            }
                        }
                        manager.b(0);
                        manager.d(2);
                        return;
                    case -1:
                        manager.b(-1);
                        manager.a();
                        return;
                    case 1:
                        manager.d(1);
                        manager.b(1);
                        return;
                    // Any other code, such as 0, is logged and otherwise ignored.
                    default:
                        Log.w("AudioFocusManager",
                                new StringBuilder(38).append("Unknown focus change type: ").append(value).toString());
                        return;
                }
            }
        }
    }
}
