/*
 * Formats a video duration in milliseconds as minutes and seconds ("03:07"), with hours in front
 * when there are any or when asked for ("1:02:03"). Written from its callers, which reach the one
 * format through several names (Companion, Formatter, SizeFormatterImpl); the trailing int of the
 * $default forms is the default-argument mask: bit 2 means "showHours not given" (false).
 */
package app.util;

import java.util.Locale;

public final class SizeFormatter {

    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final Companion FORMATTER = Companion;
    public static final Companion companion = Companion;

    private SizeFormatter() {
    }

    public static String formatDuration(long durationMs, boolean showHours) {
        long totalSeconds = durationMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0 || showHours) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static final class Companion {
        public static String format$default(Object receiver, long durationMs, boolean showHours, int mask) {
            return formatDuration(durationMs, (mask & 2) == 0 && showHours);
        }

        public static String formatDuration$default(Object receiver, long durationMs, boolean showHours, int mask) {
            return formatDuration(durationMs, (mask & 2) == 0 && showHours);
        }
    }

    public static final class Formatter {
        public static String format(Object receiver, long durationMs, boolean showHours, int mask) {
            return Companion.format$default(receiver, durationMs, showHours, mask);
        }
    }

    public static final class SizeFormatterImpl {
        public static String format(Object receiver, long durationMs, boolean showHours, int mask) {
            return Companion.format$default(receiver, durationMs, showHours, mask);
        }
    }
}
