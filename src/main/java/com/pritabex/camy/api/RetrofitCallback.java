/*
 * Turns the two outcomes of a vc.b_2 call into one ApiResult handed to the stored callback. Method
 * a builds Success or Failure from a response, reading the error body text when there is one, and
 * method b wraps a throwable in ThrowableResult. A null callback makes both methods return without
 * doing anything.
 */
package com.pritabex.camy.api;

import java.nio.charset.Charset;

public final class RetrofitCallback<T extends Response> implements retrofit2.Callback<T> {
   public final kotlin.jvm.functions.Function1<ApiResult<T>, kotlin.Unit> callback;

   public RetrofitCallback(kotlin.jvm.functions.Function1<? super ApiResult<T>, kotlin.Unit> callback) {
      this.callback = (kotlin.jvm.functions.Function1<ApiResult<T>, kotlin.Unit>) (kotlin.jvm.functions.Function1) callback;
   }

   @Override
   public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
      kotlin.jvm.functions.Function1<ApiResult<T>, kotlin.Unit> callback = this.callback;
      if (callback != null) {
         ApiResult<T> result;
         // When response.a() is true, the body must exist and report code 0 to count as Success.
         if (response.isSuccessful()) {
            T body = response.body();
            // A 204 reply carries no body even when one was expected
            if (body != null && response.raw().code() != 204) {
               int code = body.code;
               // A nonzero body code becomes a Failure with that code and an empty message, e.g.
               // code 3 gives Failure(call, 3, "").
               if (code != 0) {
                  result = new ApiResult.Failure<>(call, code, "");
               } else {
                  result = new ApiResult.Success<>(call, body);
               }
            } else {
               result = new ApiResult.Failure<>(call, -1, "empty body");
            }
         } else {
            int statusCode = response.raw().code();
            String message = null;
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
               okio.BufferedSource source = errorBody.source();
               try {
                  okhttp3.MediaType contentType = errorBody.contentType();
                  Charset charset;
                  // Falls back to fc.a_2.b when there is no content type or it names no charset.
                  if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                     charset = kotlin.text.Charsets.UTF_8;
                  }

                  message = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
               } catch (Throwable e) {
                  kotlin.io.CloseableKt.closeFinally(source, e);
                  throw rethrow(e);
               }
               kotlin.io.CloseableKt.closeFinally(source, null);
            }

            // Without error body text, response.a.r becomes the message.
            if (message == null) {
               message = response.raw().message();
            }

            result = new ApiResult.Failure<>(call, statusCode, message);
         }

         callback.invoke(result);
      }

   }

   @Override
   public void onFailure(retrofit2.Call<T> call, Throwable t) {
      kotlin.jvm.functions.Function1<ApiResult<T>, kotlin.Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke(new ApiResult.ThrowableResult<>(call, t));
      }

   }

   // Rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
