/*
 * Supplies a new NdkAdapter on each invoke call; EditAIActivity passes the shared INSTANCE when
 * building its ndkAdapter.
 */
package com.pritabex.camy;

import com.pritabex.camy.nativelib.NdkAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NdkAdapterFactory extends Lambda<NdkAdapter> implements Function0<NdkAdapter> {
    public static final NdkAdapterFactory INSTANCE = new NdkAdapterFactory();

    public NdkAdapterFactory() {
        super(0);
    }

    @Override
    public NdkAdapter invoke() {
        return new NdkAdapter();
    }
}
