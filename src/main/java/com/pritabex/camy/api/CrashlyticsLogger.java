/*
 * Writes log lines under one fixed tag, gating each level through isLoggable, and also serves as a
 * Gson ObjectConstructor, a ValueSupplier and an ItemValue. The three static instances behave
 * alike, because neither constructor keeps any state.
 */
package com.pritabex.camy.api;

import android.util.Log;

import com.google.gson.internal.ObjectConstructor;
import kotlin.jvm.internal.Intrinsics;

import java.util.TreeSet;

public class CrashlyticsLogger implements ItemValue, ObjectConstructor {

	public static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger();
	public static final CrashlyticsLogger SILENT = new CrashlyticsLogger();
	public static final CrashlyticsLogger CRASHLYTICS = new CrashlyticsLogger("FirebaseCrashlytics");

	public CrashlyticsLogger() {

	}

	public CrashlyticsLogger(Object o) {

	}

	@Override
	public Object construct() {
		// Each call returns a new, empty TreeSet, so the constructed collections are never shared.
		return new TreeSet();
	}

	public void verbose(String msg) {
		if(isLoggable(Log.VERBOSE)) {
			Log.v("FirebaseCrashlytics", msg, null);
		}
	}

	public void debug(String msg) {
		if(isLoggable(Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", msg, null);
		}
	}

	public void warning(String msg) {
		if(isLoggable(Log.WARN)) {
			Log.w("FirebaseCrashlytics", msg, null);
		}
	}

	public void error(String msg) {
		if(isLoggable(Log.ERROR)) {
			Log.e("FirebaseCrashlytics", msg, null);
		}
	}

	public void warningWithThrowable(String msg, Throwable throwable) {
		if(isLoggable(Log.WARN)) {
			Log.w("FirebaseCrashlytics", msg, throwable);
		}
	}

	public boolean isLoggable(int priority) {
    // INFO and above always pass. VERBOSE and DEBUG pass only when the tag's level is enabled on
    // the device, so debug() may print nothing while warning() always prints.
    return Log.INFO <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
	}

	@Override
	public String getItemName() {
		return "format";
	}

	@Override
	public Object getValue() {
		return null;
	}

	public static final boolean isWriteMethod(String name) {
    // The comparison is case-sensitive, so "get" counts as a write method, and so does null.
    return !Intrinsics.areEqual(name, "GET") && !Intrinsics.areEqual(name, "HEAD");
  }

}
