/*
 * Supplies a new NdkAdapter on each invoke call; EditAIActivity passes the shared INSTANCE when
 * building its ndkAdapter.
 */
package com.pritabex.camy;

import com.pritabex.camy.nativelib.NdkAdapter;

import kotlin.jvm.internal.j_2;

public final class NdkAdapterFactory extends j_2 implements wb.a_2 {
    public static final NdkAdapterFactory INSTANCE = new NdkAdapterFactory();

    public NdkAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new NdkAdapter();
    }
}
