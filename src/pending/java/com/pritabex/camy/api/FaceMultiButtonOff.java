/*
 * An item named "face_multi_button_off" whose value is always null, which also implements k7.c_2,
 * k7.p1_2 and w9.j_2. Three shared instances, PRIMARY, SECONDARY and TERTIARY, are built with the
 * no-argument constructor. Its static method lazily sets up a device identifier held through
 * l2.k_2 and persists it in shared preferences, so the same identifier is reused across launches.
 */
package com.pritabex.camy.api;

import android.content.Context;

import g7.za_2;

import java.util.ArrayDeque;
import java.util.UUID;

public class FaceMultiButtonOff implements ItemValue, k7.c_2, k7.p1_2, w9.j_2 {

    public static final FaceMultiButtonOff PRIMARY = new FaceMultiButtonOff();

    public static final FaceMultiButtonOff SECONDARY = new FaceMultiButtonOff();

    public static final FaceMultiButtonOff TERTIARY = new FaceMultiButtonOff();

    public FaceMultiButtonOff() {
    }

    // Reads the anonymous app device GUID from shared preferences, creating and storing one if absent.
    public static final String getAnonymousDeviceGuid(Context context) {
        // Checks l2.k_2.a() once outside and again inside the lock on l2.k_2.c(). Concurrent first
        // calls therefore set the identifier only once, and later calls skip locking entirely.
        if (l2.k_2.a() == null) {
            synchronized (l2.k_2.c()) {
                if (l2.k_2.a() == null) {
                    // A stored value wins; a null read leaves the check below to create a new one.
                    String uuid = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("anonymousAppDeviceGUID", null);
                    // The store into l2.k_2.e runs only when e3.a_2.b returns false for l2.k_2,
                    // and any Throwable it raises is passed to e3.a_2.a instead of propagating.
                    if (!e3.a_2.b(l2.k_2.class)) {
                        try {
                            l2.k_2.e = uuid;
                        } catch (Throwable throwable) {
                            e3.a_2.a(throwable, l2.k_2.class);
                        }
                    }
                    if (l2.k_2.a() == null) {
                        // A new identifier is "XZ" followed by a random UUID string; it is then
                        // written back with apply, which saves asynchronously.
                        String anonymousDeviceGuid = "XZ" + UUID.randomUUID().toString();
                        if (!e3.a_2.b(l2.k_2.class)) {
                            try {
                                l2.k_2.e = anonymousDeviceGuid;
                            } catch (Throwable throwable) {
                                e3.a_2.a(throwable, l2.k_2.class);
                            }
                        }
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("anonymousAppDeviceGUID", l2.k_2.a()).apply();
                    }
                }
            }
        }
        String lazy = l2.k_2.a();
        // If both stores were skipped, the value stays null and the caller gets an
        // IllegalStateException.
        if (lazy == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return lazy;
    }

    @Override
    public Object a() {
        k7.q1_2<Long> flag = k7.r1_2.b;
        // Returns the result of za_2.q.a().b() narrowed to int and boxed as an Integer.
        return (int) za_2.q.a().b();
    }

    @Override
    public Object d() {
        // Each call returns a new, empty ArrayDeque.
        return new ArrayDeque<>();
    }

    public FaceMultiButtonOff(w9.c_2 config) {
    }

    @Override
    public String b(String str, String str2) {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String getItemName() {
        return "face_multi_button_off";
    }
}
