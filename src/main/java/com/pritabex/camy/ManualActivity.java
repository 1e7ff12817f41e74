/*
 * User manual screen (drawer "manual"). handleManualData starts ManualDataLoader off the main
 * thread once remote config is fetched: loadManualData reads the manual list (app/preset/ManualData)
 * from the manual address in remote config (CamyUrls.manual), picks the entry for the phone language
 * and downloadManualFile saves it, through the download cache, under the app's Manual/<language>
 * folder (DownloadsHelper.writeManualFile), showing the progress in percent (ManualActivityAction). Then
 * onManualReady (which opens the file in a viewer) or onManualFailed runs on the main thread. Back
 * closes (ViewClickDispatcher 6).
 */
package com.pritabex.camy;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;
import com.pritabex.camy.api.DownloadState;
import com.pritabex.camy.api.ManualDownloadWithProgressFlowKt;

import app.preset.CamyUrls;
import app.preset.ManualData;
import app.preset.ManualDownInfo;
import app.ui.ManualActivityAction;
import app.ui.ManualDataLoader;
import app.ui.ViewClickDispatcher;
import app.util.LanguageUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ManualActivity extends AppCompatActivity {
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    public TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(this, 6));
        progressText = findViewById(R.id.tv_manual_progress);
        handleManualData();
    }

    public final void handleManualData() {
        String language = LanguageUtil.getLanguage(this);
        String fileName = "manual_" + language + ".pdf";
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> app.ui.ManualRemoteConfigKt.loadAfterFetch(
                        new ManualDataLoader(this, language, fileName, new ManualActivityAction(this)), continuation));
    }

    /** The progress label: this screen, whose setValueText shows the text. */
    public final ManualActivity getValueLabel() {
        return this;
    }

    public final void setValueText(String text) {
        progressText.setText(text);
    }

    /** Opens the saved manual (Manual/<language>/fileName) in a viewer the user picks. */
    public final void onManualReady(String fileName) {
        progressText.setText(getString(R.string.manual_ready, fileName));
        java.io.File file = new java.io.File(getExternalFilesDir(null),
                "Manual" + java.io.File.separator + LanguageUtil.getLanguage(this) + java.io.File.separator + fileName);
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(androidx.core.content.FileProvider.getUriForFile(this, "com.pritabex.camy.fileprovider", file), "application/pdf")
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(android.content.Intent.createChooser(view, null));
    }

    public final void onManualFailed() {
        progressText.setText(R.string.manual_failed);
    }

    /**
     * Runs on a background thread. done gets true once the manual for language is saved as
     * fileName; onProgress gets the percent while it downloads.
     */
    public static void loadManualData(ManualActivity activity, Context context, String language, String fileName,
            Function1<? super Integer, Unit> onProgress, Function1<? super Boolean, Unit> done) {
        boolean saved = false;
        try {
            CamyUrls urls = app.ui.CamyUrlsValueKt.camyUrls();
            if (urls != null && urls.manualUrl != null) {
                OkHttpClient client = new OkHttpClient();
                ManualData manualData;
                try (Response response = client.newCall(new Request.Builder().url(urls.manualUrl).build()).execute()) {
                    manualData = new Gson().fromJson(response.body().string(), ManualData.class);
                }
                ManualDownInfo manual = null;
                if (manualData != null && manualData.fileDownList != null) {
                    for (ManualDownInfo info : manualData.fileDownList) {
                        if (language.equals(info.language)) {
                            manual = info;
                        }
                    }
                }
                if (manual != null && manual.downPath != null) {
                    saved = (Boolean) downloadManualFile(activity, client, manual.downPath, fileName, language, onProgress, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean result = saved;
        activity.runOnUiThread(() -> done.invoke(result));
    }

    /**
     * Saves the file at url as fileName in the Manual/language folder through the download flow
     * (api/ManualDownloadWithProgressFlow.kt: cache/download_cache first, then writeManualFile),
     * reporting its percent to onProgress. It works on the calling (background) thread, so the
     * continuation is not used. Any failure gives false.
     */
    @SuppressWarnings("unchecked")
    public static Object downloadManualFile(ManualActivity activity, Object client, Object url, Object fileName,
            Object language, Object onProgress, Continuation<? super Boolean> continuation) {
        Function1<? super Integer, Unit> progress = (Function1<? super Integer, Unit>) onProgress;
        try (Response response = ((OkHttpClient) client).newCall(new Request.Builder().url((String) url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return Boolean.FALSE;
            }
            boolean[] saved = {false};
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, collecting) ->
                    ManualDownloadWithProgressFlowKt.downloadManualWithProgress(body, activity, (String) fileName).collect((state, emitting) -> {
                        if (state instanceof DownloadState.Progress) {
                            progress.invoke(((DownloadState.Progress) state).percentage);
                        } else {
                            saved[0] = ((DownloadState.Completed) state).isSuccess;
                        }
                        return Unit.INSTANCE;
                    }, collecting));
            return saved[0];
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
