/*
 * Static access to the app's default shared preferences. Lists of strings (such as the tags under
 * "ignored_dialogs") are stored in order as one JSON array string; a missing key reads as an empty
 * list or set.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getSharedPreference(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static List<String> getStringList(Context context, String key) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, String[].class)));
    }

    public static List<String> getListSharedPreference(Context context, String key) {
        return getStringList(context, key);
    }

    public static Set<String> getStringSet(Context context, String key) {
        return new LinkedHashSet<>(getStringList(context, key));
    }

    public static void save(Context context, String key, List<String> values) {
        prefs(context).edit().putString(key, new Gson().toJson(values)).apply();
    }

    public static void setListSharedPreference(Context context, String key, List<String> values) {
        save(context, key, values);
    }
}
