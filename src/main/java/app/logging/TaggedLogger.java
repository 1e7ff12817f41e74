/*
 * Wraps android.util.Log for one tag and puts a bracketed list of extra tags in front of every
 * message. Arguments are formatted with String.format in Locale.US, and only when some are given.
 * The loggable level is read once in the constructor, so debug output follows the tag's level at
 * that moment. Error output is never filtered.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

public class TaggedLogger {

    public final String prefix;
    public final String tag;
    public final int logLevel;

    public TaggedLogger(String tag, String... tags) {
        // Builds the prefix: tags "a" and "b" give "[a,b] ", and no tags give an empty prefix.
        String prefix = tags.length == 0 ? "" : "[";
        for (int i = 0; i < tags.length; i++) {
            String item = tags[i];
            if (prefix.length() > 1) {
                prefix += ",";
            }
            prefix += item;
        }
        if (tags.length > 0) {
            prefix += "] ";
        }
        this.prefix = prefix;

        this.tag = tag;
        new GmsLogger(tag);
        // lowest level that is loggable for this tag, ASSERT + 1 if there is none
        int logLevel = Log.VERBOSE;
        // For example, if the tag is loggable only from INFO up, the loop stops at INFO, and
        // debug() then drops every message.
        while (logLevel <= Log.ASSERT && !Log.isLoggable(tag, logLevel)) {
            logLevel++;
        }
        this.logLevel = logLevel;
    }

    public void debug(String msg, Object... args) {
        if (logLevel <= Log.DEBUG) {
            // With no arguments the message is not formatted, so a literal percent sign passes
            // through unchanged.
            if(args.length>0){
                msg= String.format(Locale.US, msg, args);
            }
            Log.d(tag, this.prefix + msg);
        }
    }

    public void error(String msg, Object... args) {
        if(args.length>0){
            msg= String.format(Locale.US, msg, args);
        }
        Log.e(tag, this.prefix + msg);
    }
}
