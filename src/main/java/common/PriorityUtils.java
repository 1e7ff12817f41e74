/*
 * Orders the preview popup's priorities: a smaller priority number is the more important popup
 * (6 is the layout's "nothing shown"), so its rank is higher.
 */
package common;

public final class PriorityUtils {
    private PriorityUtils() {
    }

    public static int rank(int priority) {
        return -priority;
    }
}
