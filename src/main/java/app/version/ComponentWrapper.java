/*
 * Holds one Object in value and plays several unrelated roles on it, each casting value to the
 * type that role needs. The constructor decides which role works: a Resources value serves
 * applyResources, a MeasurementService serves logEvent, and a Set serves snapshot. The int
 * constructors create a list, a sparse array, a connection pool or a set. Calling a role on a
 * wrapper that holds another type fails with ClassCastException. The static instance field is
 * volatile, so a wrapper stored there is seen by other threads.
 */
package app.version;

import android.content.res.Resources;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import app.measurement.MeasurementService;
import app.measurement.NetworkResultListener;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public class ComponentWrapper implements ResourceTranscoder, NetworkResultListener {

    public static volatile ComponentWrapper instance;
    public final Object value;

    public ComponentWrapper(Object value) {
        this.value = value;
    }

    /**
     * Passes every argument unchanged to MeasurementService.onNetworkResult.
     */
    @Override
    public void logEvent(String name, int timestamp, Throwable error, byte[] source, Map params) {
        ((MeasurementService) this.value).onNetworkResult(name, timestamp, error, source, params);
    }

    public Set snapshot() {
        // Locks on the set itself while wrapping it. The returned view is read-only but still
        // backed by the live set, so later changes show through it.
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    @Override
    public Resource transcode(Resource resources, Options options) {
        return LazyBitmapDrawableResource.obtain((Resources) this.value, resources);
    }

    public ComponentWrapper(int kind) {
        // kind picks the container: 2 gives an ArrayList, 3 a SparseArray, and 7 a pool of 5 idle
        // connections kept for 5 minutes. Any other value, including 0 or a negative one, gives a
        // HashSet.
        if (kind == 2) {
            value = new ArrayList<>();
        } else if (kind == 3) {
            value = new SparseArray<>();
        } else if (kind == 7) {
            // same as ComponentWrapper(5, 5L, TimeUnit.MINUTES)
            value = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
        } else {
            value = new HashSet<>();
        }
    }

    public ComponentWrapper(Resources value) {
        this.value = value;
    }

    public ComponentWrapper(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        // The pool always runs on TaskRunner.INSTANCE; only the idle count and keep-alive time
        // vary.
        value = new RealConnectionPool(TaskRunner.INSTANCE, maxIdle, keepAlive, timeUnit);
    }

    public ComponentWrapper(Field value) {
        this.value = value;
    }

}
