/*
 * A one-argument function object that passes the body of a successful settings response to an
 * optional callback, dropping failures and thrown results without any report.
 */
package app.viewmodel;

import com.pritabex.camy.api.ApiResult;
import com.pritabex.camy.api.Response.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards only successful settings responses to the callback.
public final class ResponseCallback extends Lambda implements Function1 {
    public final Function1<Settings, Unit> callback;

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not an ApiResponse.
        ApiResult response = (ApiResult) obj;
        if (response instanceof ApiResult.Success) {
            Function1 function = this.callback;
            if (function != null) {
                function.invoke(((ApiResult.Success) response).body);
            }
        }
        return Unit.INSTANCE;
    }

    public ResponseCallback(Function1<? super Settings, Unit> callback) {
        // Arity 1 marks this as a single-argument function.
        super(1);
        this.callback = (Function1<Settings, Unit>) callback;
    }
}
