/*
 * Glide target that receives the loaded face-ID bitmap and puts it into the edit screen's image
 * view. First, when the bitmap has a real size and every child of the root layout has an id, it
 * clones the layout into a ConstraintSet, sets the image view's dimension ratio to the bitmap's
 * width:height, and applies the set back, so the view keeps the picture's proportions.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewGroupKt;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritabex.camy.SettingFaceIdEditActivity;
import com.pritabex.camy.widget.FaceIdImageView;

import databinding.SettingFaceIdEditBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class FaceIdBitmapTarget extends CustomTarget<Bitmap> {

  public final SettingFaceIdEditActivity activity;

  public FaceIdBitmapTarget(SettingFaceIdEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Intrinsics.checkNotNullParameter(resource, "resource");
    int width = resource.getWidth();
    int height = resource.getHeight();
    // A zero-sized bitmap skips the ratio step, which avoids a ratio such as "0:0", but it is
    // still set on the view below.
    if (width > 0 && height > 0) {
      SettingFaceIdEditBinding binding = this.activity.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ConstraintLayout layout = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
      // The aspect ratio is only applied when every child view has an id
      boolean allHaveIds = true;
      // ConstraintSet.clone throws when a child lacks an id, so a single child whose id is -1
      // (View.NO_ID) makes the whole resize step be skipped.
      Iterator<View> iterator = ViewGroupKt.getChildren(layout).iterator();
      while (iterator.hasNext()) {
        if (iterator.next().getId() == -1) {
          allHaveIds = false;
          break;
        }
      }
      if (allHaveIds) {
        ConstraintSet constraintSet = new ConstraintSet();
        SettingFaceIdEditActivity activity = this.activity;
        constraintSet.clone(layout);
        SettingFaceIdEditBinding binding2 = activity.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        int id = ((FaceIdImageView) binding2.faceIdImage).getId();
        // Example: a 640x480 bitmap gives "640:480".
        String ratio = width + ":" + height;
        constraintSet.setDimensionRatio(id, ratio);
        constraintSet.applyTo(layout);
      }
    }
    SettingFaceIdEditBinding binding = this.activity.binding;
    if (binding != null) {
      ((FaceIdImageView) binding.faceIdImage).setImageBitmap(resource);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  /**
   * Nothing is done when the load is cleared; the image view keeps whatever bitmap it was last
   * given.
   */
  @Override
  public void onLoadCleared(Drawable placeholder) {
  }

}
