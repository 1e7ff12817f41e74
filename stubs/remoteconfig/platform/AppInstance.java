/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): the app instance (FirebaseApp) that
 * hands out the remote config component. initializeApp is what the library's start-up provider
 * does; here the Application calls it.
 */
package platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

public final class AppInstance {

    private static AppInstance instance;

    public final Context context;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance(Context context) {
        this.context = context;
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context, this));
    }

    public static synchronized AppInstance initializeApp(Context context) {
        if (instance == null) {
            instance = new AppInstance(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default AppInstance is not initialized in this process.");
        }
        return instance;
    }

    public void ensureActive() {
    }
}
