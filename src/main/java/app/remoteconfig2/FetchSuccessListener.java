/*
 * Success callback for a fetch task. It marks the store as fetched and resumes the waiting
 * continuation with FetchResult.Success.INSTANCE, whatever Boolean the task produced.
 */
package app.remoteconfig2;

import kotlin.coroutines.Continuation;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FetchSuccessListener<TResult> implements OnSuccessListener {
  public final RemoteConfigStore store;
  public final Continuation<FetchResult> continuation;

  @Override
  public void onSuccess(Object result) {
    // The result is only type-checked.
    Boolean activated = (Boolean) result;
    this.store.fetched = true;
    this.continuation.resumeWith(FetchResult.Success.INSTANCE);
  }

  public FetchSuccessListener(RemoteConfigStore store, Continuation<? super FetchResult> continuation) {
    this.store = store;
    this.continuation = (Continuation<FetchResult>) continuation;
  }
}
