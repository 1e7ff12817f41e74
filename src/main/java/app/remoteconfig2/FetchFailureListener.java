/*
 * Failure callback for a fetch task. It prints the stack trace, then resumes the waiting
 * continuation with a FetchResult.Failure that wraps the exception.
 */
package app.remoteconfig2;

import kotlin.coroutines.Continuation;

import com.google.android.gms.tasks.OnFailureListener;

public final class FetchFailureListener implements OnFailureListener {
  public final Continuation<FetchResult> continuation;

  @Override
  public final void onFailure(Exception exception) {
    exception.printStackTrace();
    this.continuation.resumeWith(new FetchResult.Failure(exception));
  }

  public FetchFailureListener(Continuation<? super FetchResult> continuation) {
    this.continuation = (Continuation<FetchResult>) continuation;
  }
}
