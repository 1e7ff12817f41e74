/*
 * Coroutine body that turns a thumbnail's tag view into a video badge. It sets a start drawable
 * and a small gap, shows the duration text from SizeFormatter with one trailing space, and makes
 * the view visible. The duration is captured at construction and carried into every copy made by
 * invoke and create, because the body reads it from the instance. There are no suspension points,
 * so the body runs to completion in one call.
 */
package app.gallery2;

import android.widget.TextView;

import app.util.DimensionUtil;
import app.util.SizeFormatter;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Shows the video badge and the formatted duration on a thumbnail tag view. */
@DebugMetadata(
   f = "GalleryListRecyclerViewAdapter.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.example.viewer.adapter.GalleryListRecyclerViewAdapter$applyVideoTag$1"
)
public final class ApplyVideoTagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TextView view;
   public final long duration;

   public ApplyVideoTagCoroutine(TextView view, long duration, Continuation<? super ApplyVideoTagCoroutine> completion) {
      // The arity of 2 matches invoke's two arguments, a scope and a continuation.
      super(2, (Continuation) completion);
      this.view = view;
      this.duration = duration;
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      CoroutineScope scope = (CoroutineScope) value;
      Continuation completion = (Continuation) continuation;
      // The fresh copy keeps view and duration but binds the new completion. Its body runs right
      // away and Unit is returned.
      ApplyVideoTagCoroutine coroutine = new ApplyVideoTagCoroutine(this.view, this.duration, completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any failure carried in the resumed result is rethrown before the view changes.
      ResultKt.throwOnFailure(result);
      TextView textView = this.view;
      // Only the start slot gets a drawable; the zeros leave top, end and bottom empty.
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231115, 0, 0, 0);
      TextView tagView = this.view;
      // The gap is given as 4 dp and converted through this view's context, so its pixel size
      // depends on the screen.
      tagView.setCompoundDrawablePadding(DimensionUtil.dpToPx(tagView.getContext(), 4));
      this.view.setText(Intrinsics.stringPlus(SizeFormatter.Companion.format$default(SizeFormatter.INSTANCE, this.duration, false, 2), " "));
      // Zero is View.VISIBLE, so a tag that was hidden before is shown.
      this.view.setVisibility(0);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ApplyVideoTagCoroutine(this.view, this.duration, completion));
   }
}
