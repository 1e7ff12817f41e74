/*
 * Reads the numbers of a video resolution text such as "1920x1080" (width first, height last).
 * Written from its caller (EditAIActivity).
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaSizeReader {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private MediaSizeReader() {
    }

    /** Every run of digits in the text, in order; "1920x1080" gives [1920, 1080]. */
    public static List<Integer> readDimensions(String resolution) {
        List<Integer> dimensions = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(resolution);
        while (matcher.find()) {
            dimensions.add(Integer.parseInt(matcher.group()));
        }
        return dimensions;
    }
}
