/*
 * Holds the suspended state of ManualActivity.downloadManualFile between its suspension points.
 * Six saved slots and a label record where to resume. invokeSuspend stores the incoming result,
 * marks the label and calls the function again, passing this object.
 */
package app.ui;

import com.pritabex.camy.ManualActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pritabex.camy.ManualActivity", f = "ManualActivity.kt", l = {252, 259}, m = "downloadManualFile")
public final class ManualDownloadContinuation extends ContinuationImpl {
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public Object savedArg4;
    public Object savedArg5;
    public Object savedArg6;
    public int continuationLabel;
    public final ManualActivity activity;

    public ManualDownloadContinuation(ManualActivity manualActivity, Continuation<? super ManualDownloadContinuation> continuation) {
        super((Continuation) continuation);
        activity = manualActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        savedArg6 = obj;
        // Sets the top bit of the label and keeps the lower bits unchanged.
        continuationLabel |= Integer.MIN_VALUE;
        return ManualActivity.downloadManualFile(activity, null, null, null, null, null, this);
    }
}
