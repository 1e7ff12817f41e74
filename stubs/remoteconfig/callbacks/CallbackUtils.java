/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): the continuation that ends a defaults
 * write with a task of no value.
 */
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class CallbackUtils {

    public static final SuccessContinuation<ConfigContainer, Void> CALLBACK = container -> Tasks.forResult(null);

    private CallbackUtils() {
    }
}
