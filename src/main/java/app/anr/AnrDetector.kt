/*
 * Watches for this app's own process being reported as not responding and saves a report holding
 * the main thread's stack. checkTask is the entry point: it gets the ActivityManager from the
 * SDK's application context and calls reportAnr, which scans the processes in an error state.
 * lastStack is shared between calls, so a stack that has not changed since the last report is
 * saved only once. Both paths return at once when CrashGuard reports a crash in progress.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.Context
import android.os.Looper
import android.os.Process
import guard.CrashGuard
import instrument.AnrReport
import instrument.StackInspector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import sdk.SdkEnvironment

object AnrDetector {

    @JvmField
    val myUid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStack = ""

    @JvmField
    val checkTask = object : Runnable {
        override fun run() {
            if (CrashGuard.isCrashing(this)) {
                return
            }
            // Ordinary exceptions, such as a failed cast or no context, are dropped silently; only
            // other Throwables, such as Errors, reach CrashGuard.
            try {
                reportAnr(SdkEnvironment.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            } catch (e: Exception) {
                // ignored
            } catch (t: Throwable) {
                CrashGuard.handle(t, this)
            }
        }
    }

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            manager.processesInErrorState?.forEach { info ->
                if (info.condition == ProcessErrorStateInfo.NOT_RESPONDING && info.uid == myUid) {
                    val thread = Looper.getMainLooper().thread
                    // The stack is encoded as a JSON array of frame strings, so two stacks are
                    // equal only if every frame matches.
                    val stack = JSONArray().apply {
                        for (element in thread.stackTrace) {
                            put(element.toString())
                        }
                    }.toString()
                    // Report each distinct main-thread stack only once
                    if (stack != lastStack && StackInspector.isRelevant(thread)) {
                        lastStack = stack
                        AnrReport(info.shortMsg, stack, null).save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrDetector::class.java)
        }
    }
}
