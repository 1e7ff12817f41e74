/*
 * Coroutine body that turns a thumbnail's tag view into a panorama badge: a start drawable only,
 * no padding, no text, visible. It has no suspension points, so once started it finishes in a
 * single invokeSuspend call. The view is captured at construction and copied into each new
 * instance.
 */
package app.gallery2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Shows the panorama badge on a thumbnail tag view. */
@DebugMetadata(
   f = "GalleryListRecyclerViewAdapter.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.example.viewer.adapter.GalleryListRecyclerViewAdapter$applyPanoramaTag$1"
)
public final class ApplyPanoramaTagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TextView view;

   public ApplyPanoramaTagCoroutine(TextView view, Continuation<? super ApplyPanoramaTagCoroutine> completion) {
      // The arity of 2 matches invoke's two arguments, a scope and a continuation.
      super(2, (Continuation) completion);
      this.view = view;
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      CoroutineScope scope = (CoroutineScope) value;
      Continuation completion = (Continuation) continuation;
      ApplyPanoramaTagCoroutine coroutine = new ApplyPanoramaTagCoroutine(this.view, completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result holds a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      TextView textView = this.view;
      // Only the start slot gets a drawable; the zeros leave top, end and bottom empty.
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231112, 0, 0, 0);
      textView.setCompoundDrawablePadding(0);
      textView.setText("");
      // Zero is View.VISIBLE, so a tag that was hidden before is shown.
      textView.setVisibility(0);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ApplyPanoramaTagCoroutine(this.view, completion));
   }
}
