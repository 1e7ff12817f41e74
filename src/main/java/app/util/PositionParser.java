/*
 * Reads the numbers of a face position file (.pos): the camera writes one line
 * "xmin xmax ymin ymax". Written from its caller.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class PositionParser {

    private PositionParser() {
    }

    /** The whitespace-separated integers of the text, in order; a word that is no integer is skipped. */
    public static List<Integer> parse(String text) {
        List<Integer> values = new ArrayList<>();
        for (String word : text.trim().split("\\s+")) {
            try {
                values.add(Integer.parseInt(word));
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return values;
    }
}
