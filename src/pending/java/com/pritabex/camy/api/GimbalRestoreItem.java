/*
 * An item named gimbal_restore that also implements k7.p1_2 and w9.j_2. It holds no state and
 * returns null from getValue. a() answers with za_2.q.a().c(), and d() returns a new LinkedHashSet
 * on every call.
 */
package com.pritabex.camy.api;

import g7.za_2;

import java.util.LinkedHashSet;

public class GimbalRestoreItem implements ItemValue, k7.p1_2, w9.j_2 {
    /**
     * DEFAULT and EMPTY_INSTANCE are separate instances, and equals is not overridden, so
     * comparing them with == or equals gives false.
     */
    public static final GimbalRestoreItem DEFAULT = new GimbalRestoreItem();
    public static final GimbalRestoreItem EMPTY_INSTANCE = new GimbalRestoreItem();
    public static GimbalRestoreItem cached;

    public GimbalRestoreItem() {
    }

    public GimbalRestoreItem(w9.c_2 factory) {
    }

    @Override
    public Object a() {
        k7.q1_2<Long> flag = k7.r1_2.b;
        return za_2.q.a().c();
    }

    @Override
    public Object d() {
        return new LinkedHashSet<>();
    }

    @Override
    public String getItemName() {
        return "gimbal_restore";
    }

    @Override
    public Object getValue() {
        return null;
    }
}
