/*
 * An item named gimbal_reset whose get returns the gimbal client's reset value and whose getValue
 * is always null. INSTANCE and VALUE_INSTANCE are separate objects of the same field-less class.
 */
package kotlin.jvm.internal;

import com.pritabex.camy.api.ItemValue;

import device.GimbalApi;

import values.ApiResponse;
import values.TypeTokens;
import values.TypedKey;

public final class GimbalResetItem implements ItemValue, ApiResponse {

    public static final GimbalResetItem INSTANCE = new GimbalResetItem();

    @Override
    public String getItemName() {
        return "gimbal_reset";
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Object get() {
        TypedKey<Long> stringType = TypeTokens.LONG_TYPE;
        return GimbalApi.INSTANCE.getClient().getResetValue();
    }
    public static final GimbalResetItem VALUE_INSTANCE = new GimbalResetItem();

}
