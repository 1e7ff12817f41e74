/*
 * Activity base class that can move the whole process onto a Wi-Fi or cellular network, and that
 * sets window flags and a locale on creation. requestSwitchNetwork looks through the connectivity
 * manager's current networks. Only if an internet-capable network already has the wanted transport
 * does it file a network request, whose NetworkSwitchCallback binds the process and reports true.
 * Every other path reports false at once. The optional result function receives a Boolean.
 */
package app.network;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.function.Function1;
import app.util.DimensionUtil;
import app.util.LanguageUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

public class NetworkSwitchActivity extends AppCompatActivity {

    // Lazily resolved system ConnectivityManager, null if unavailable
    public final Lazy<ConnectivityManager> connectivityManager = LazyKt.lazy(() -> {
            Object systemService = NetworkSwitchActivity.this.getSystemService("connectivity");
            return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
    });

    /**
     * Default-argument bridge: bit 2 of mask marks result as omitted, so it is passed as null, and
     * a non-null handler is refused. Example: mask 2 calls requestSwitchNetwork(networkType,
     * null).
     */
    public static void requestSwitchNetwork$default(NetworkSwitchActivity activity, int networkType, Function1 result, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestSwitchNetwork");
        }
        activity.requestSwitchNetwork(networkType, (mask & 2) != 0 ? null : result);
    }

    /**
     * True only when the IP string from DimensionUtil.getIP starts with "192.168.42.", compared
     * case-sensitively.
     */
    public final boolean isOnTetheringSubnet() {
        String address = DimensionUtil.getIP(this);
        Intrinsics.checkNotNullExpressionValue(address, "getIP(this)");
        return StringsKt.startsWith(address, "192.168.42.", false);
    }

    /**
     * 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait, square or undefined orientation
     * returns false.
     */
    public final boolean isLandscape(Configuration newConfig) {
        return newConfig.orientation == 2;
    }

    /**
     * The caller's callback is registered together with a StartActivityForResult contract.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> registerIntentLauncher(androidx.activity.result.ActivityResultCallback<? super ActivityResult> callback) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback::onActivityResult);
    }

    public final void requestSwitchNetwork(int networkType, Function1 result) {
        ConnectivityManager cm = connectivityManager.getValue();
        // Without a ConnectivityManager nothing can be requested, so the caller hears false
        // straight away.
        if (cm == null) {
            if (result != null) {
               result.invoke(Boolean.FALSE);
            }
            return;
        }
        Network[] allNetworks = cm.getAllNetworks();
        Intrinsics.checkNotNullExpressionValue(allNetworks, "cm.allNetworks");
        // Networks whose capabilities come back null are dropped before filtering.
        ArrayList capabilitiesList = new ArrayList();
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                capabilitiesList.add(networkCapabilities);
            }
        }
        ArrayList internetCapabilities = new ArrayList();
        for (Object item : capabilitiesList) {
            // 12 = NET_CAPABILITY_INTERNET
            if (((NetworkCapabilities) item).hasCapability(12)) {
                internetCapabilities.add(item);
            }
        }
        // Example: networkType 2 maps to transport 0, so the loop stops at the first
        // internet-capable network with cellular transport. The type check sits inside the loop,
        // so with no internet-capable networks even networkType 0 falls through to false without
        // throwing.
        boolean hasMatchingNetwork = false;
        for (Object candidate : internetCapabilities) {
            NetworkCapabilities candidateCapabilities = (NetworkCapabilities) candidate;
            int transport;
            if (networkType == 0) {
                throw null;
            }
            // First network type is Wi-Fi (transport 1), second is cellular (transport 0)
            switch (networkType - 1) {
                case 0:
                    transport = 1;
                    break;
                case 1:
                    transport = 0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (candidateCapabilities.hasTransport(transport)) {
                hasMatchingNetwork = true;
                break;
            }
        }
        // No current network already offers the transport, so no request is made and the result is
        // false.
        if (!hasMatchingNetwork) {
            if (result != null) {
               result.invoke(Boolean.FALSE);
            }
        } else {
            // The transport is mapped again exactly as in the loop above, so both mappings must
            // stay in step when a type is added.
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            if (networkType == 0) {
                throw null;
            }
            int transport;
            switch (networkType - 1) {
                case 0:
                    transport = 1;
                    break;
                case 1:
                    transport = 0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            NetworkRequest resultCallback = builder.addTransportType(transport).build();
            NetworkSwitchCallback networkSwitchCallback = new NetworkSwitchCallback(this, cm, result);
            // This overload has no timeout; the outcome arrives later through
            // NetworkSwitchCallback, which reports to result.
            cm.requestNetwork(resultCallback, networkSwitchCallback);
        }
    }

    public final void setFullscreen(boolean isFullscreen, View content) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; a null window makes either branch a
        // no-op.
        if (isFullscreen) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(1024);
            }
        } else {
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(1024);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // 128 is FLAG_KEEP_SCREEN_ON, so the screen stays on while this activity's window is
            // shown.
            window.addFlags(128);
        }
        String language = LanguageUtil.getLanguage(this);
        // Maps the stored language code to a Locale. "zh-rtw" and "zh-rhk" both give traditional
        // Chinese, "es" builds es_ES, and any unrecognised code falls back to Locale.US.
        Locale locale = Intrinsics.areEqual(language, "ko") ? Locale.KOREA : Intrinsics.areEqual(language, "en") ? Locale.US : Intrinsics.areEqual(language, "zh-rcn") ? Locale.SIMPLIFIED_CHINESE : Intrinsics.areEqual(language, "fr") ? Locale.FRANCE : Intrinsics.areEqual(language, "es") ? new Locale("es", "ES") : (Intrinsics.areEqual(language, "zh-rtw") || Intrinsics.areEqual(language, "zh-rhk")) ? Locale.TRADITIONAL_CHINESE : Intrinsics.areEqual(language, "de") ? Locale.GERMAN : Intrinsics.areEqual(language, "ja") ? Locale.JAPAN : Locale.US;
        // Locale.setDefault changes the JVM-wide default, so it affects later locale-sensitive
        // formatting across the whole process.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public static final int NONE;

    static {
        NONE = 0;
    }
}
