/*
 * Turns the two outcomes of a vc.b_2 call into one ApiResult handed to the stored callback. Method
 * a builds Success or Failure from a response, reading the error body text when there is one, and
 * method b wraps a throwable in ThrowableResult. A null callback makes both methods return without
 * doing anything.
 */
package com.pritabex.camy.api;

import java.nio.charset.Charset;

public final class RetrofitCallback<T extends Response> implements vc.d_2<T> {
   public final wb.l_2<ApiResult<T>, lb.h_2> callback;

   public RetrofitCallback(wb.l_2<? super ApiResult<T>, lb.h_2> callback) {
      this.callback = (wb.l_2<ApiResult<T>, lb.h_2>) (wb.l_2) callback;
   }

   @Override
   public void a(vc.b_2<T> call, vc.u_2<T> response) {
      wb.l_2<ApiResult<T>, lb.h_2> callback = this.callback;
      if (callback != null) {
         ApiResult<T> result;
         // When response.a() is true, the body must exist and report code 0 to count as Success.
         if (response.a()) {
            T body = response.b;
            // A 204 reply carries no body even when one was expected
            if (body != null && response.a.s != 204) {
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
            int statusCode = response.a.s;
            String message = null;
            gc.e0_2 errorBody = response.c;
            if (errorBody != null) {
               sc.h_2 source = errorBody.e();
               try {
                  gc.v_2 contentType = errorBody.d();
                  Charset charset;
                  // Falls back to fc.a_2.b when there is no content type or it names no charset.
                  if (contentType == null || (charset = contentType.a(fc.a_2.b)) == null) {
                     charset = fc.a_2.b;
                  }

                  message = source.T(hc.c_2.q(source, charset));
               } catch (Throwable e) {
                  y6.a_2.g(source, e);
                  throw rethrow(e);
               }
               y6.a_2.g(source, null);
            }

            // Without error body text, response.a.r becomes the message.
            if (message == null) {
               message = response.a.r;
            }

            result = new ApiResult.Failure<>(call, statusCode, message);
         }

         callback.invoke(result);
      }

   }

   @Override
   public void b(vc.b_2<T> call, Throwable t) {
      wb.l_2<ApiResult<T>, lb.h_2> callback = this.callback;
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
