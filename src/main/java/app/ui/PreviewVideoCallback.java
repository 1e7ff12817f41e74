/*
 * Handles a video presets response on the preview screen. It fills the preset layout, runs the
 * onComplete action supplied by the caller, and then queues a poll of the VideoPresetList target
 * through runPoll.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.PreviewViewModel;

import java.util.List;

public final class PreviewVideoCallback extends Lambda implements Function1 {

  public final PreviewActivity activity;

  public final Function0<Unit> onComplete;

  public PreviewVideoCallback(PreviewActivity activity, Function0<Unit> onComplete) {
    super(1);
    this.activity = activity;
    this.onComplete = onComplete;
  }

  @Override
  public Object invoke(Object arg1) {
    invoke((Response.VideoPresets) arg1);
    return Unit.INSTANCE;
  }

  public final void invoke(Response.VideoPresets video) {
    Intrinsics.checkNotNullParameter(video, "video");
    List list = video.presets;
    // A response without presets is shown as an empty list, so setPresets always gets a non-null
    // list.
    if (list == null) {
      list = EmptyList.INSTANCE;
    }
    PreviewActivity activity = this.activity;
    int i = PreviewActivity.noopSlot;
    activity.getPresetLayout().updatePresetList(list);
    // onComplete runs after the presets are set and before the poll is scheduled.
    this.onComplete.invoke();
    this.activity.getViewModel().runPoll(PreviewViewModel.PollTarget.VideoPresetList);
  }

}
