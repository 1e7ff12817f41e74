/*
 * Function0 singleton that returns a new CameraApi(false, 1) on every call;
 * SettingFaceIdEditViewModel passes INSTANCE in to build its api Lazy.
 */
package app.viewmodel;

import com.pritabex.camy.api.CamyApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda<CamyApiClient> implements Function0<CamyApiClient> {

    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public final CamyApiClient invoke() {
        return new CamyApiClient(false);
    }
}
