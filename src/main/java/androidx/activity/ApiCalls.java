/*
 * Sends a camera API call on OkHttp's threads and hands its outcome, as an ApiResult, to the
 * caller's callback through RetrofitCallback.
 */
package androidx.activity;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.RetrofitCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class ApiCalls {

  private ApiCalls() {}

  public static <T extends Response> void enqueue(Function1<? super ApiResult<T>, Unit> callback, Call<T> call) {
    call.enqueue(new RetrofitCallback<>(callback));
  }
}
