/*
 * Packs a restricted character set into values 0 to 39, buffers them, and flushes every three
 * through the inherited writeNextTriplet. After each flush, a look-ahead decides whether to stay
 * in this mode. handleEnd then refreshes the plan, rewinds position over the values still buffered
 * so the next encoder reads them again, and may append a 0xFE codeword.
 */
package barcode.encoding;

import compaction.TripletEncoder;
import modes.ModeSelector;

/**
 * Encoder for carriage return, '*', '>', space, digits and upper-case letters,
 * written out three values at a time.
 */
public final class AsciiEncoder extends TripletEncoder {
    /**
     * Sets status to {@code 0} when the look-ahead picks another mode.
     */
    @Override
    public void encode(final EncodingState enc) {
        StringBuilder buffer = new StringBuilder();
        while (enc.hasMore()) {
            final char c = enc.currentChar();
            enc.position++;
            encodeChar(c, buffer);
            // Once three values are buffered, output them
            if ((buffer.length() % 3) == 0) {
                writeNextTriplet(enc, buffer);
                // Leave when the look-ahead picks another mode
                if (ModeSelector.lookAheadTest(enc.text, enc.position, 3) != 3) {
                    enc.status = 0;
                    break;
                }
            }
        }
        handleEnd(enc, buffer);
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }

    /**
     * Cleans up the buffer when about to exit.
     */
    @Override
    public void handleEnd(EncodingState enc, StringBuilder buffer) {
        enc.updatePlan();
        final int pads = enc.plan.getDataCapacity() - enc.codewordCount();
        // Unflushed values are never written. Moving position back by their count hands those
        // characters to the next encoder; for example, two leftovers rewind position by 2.
        enc.position -= buffer.length();
        // The 0xFE codeword is skipped only when at most one character remains, at most one
        // codeword of space is left, and those two counts are equal.
        if (enc.remaining() > 1 || pads > 1 || enc.remaining() != pads) {
            enc.codewords.append('\u00fe');
        }
        if (enc.status < 0) {
            enc.status = 0;
        }
    }

    @Override
    public int encodeChar(char ch, StringBuilder buffer) {
        if (ch == '\r') {
            buffer.append('\0');
        } else if (ch == '*') {
            buffer.append('\1');
        } else if (ch == '>') {
            buffer.append('\2');
        } else if (ch == ' ') {
            buffer.append('\3');
        } else if (ch >= '0' && ch <= '9') {
            // Digits map to 4..13 and letters to 14..39, after the four special characters at
            // 0..3.
            buffer.append((char) (ch - '0' + 4));
        } else if (ch >= 'A' && ch <= 'Z') {
            buffer.append((char) (ch - 'A' + 14));
        } else {
            ModeSelector.illegalCharacter(ch);
            throw null;
        }
        return 1;
    }
}
