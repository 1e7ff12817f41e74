/*
 * Reads the app's current language as a short code: the locale's language ("ko", "en", "fr", ...),
 * or for Chinese the language with its region as in resource folder names ("zh-rcn", "zh-rtw",
 * "zh-rhk").
 */
package app.util;

import android.content.Context;

import java.util.Locale;

public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        if (language.equals("zh")) {
            return language + "-r" + locale.getCountry().toLowerCase(Locale.ROOT);
        }
        return language;
    }
}
