/*
 * Holds the mutable state of one compaction run: the input narrowed to one char per ISO-8859-1
 * byte, the read position, the codewords written so far, and the symbol plan sized to them.
 * Encoders advance position and append to codewords, then call updatePlan so the plan always
 * covers at least the current codeword count. trailingCount shortens the usable end of text for
 * hasMore and remaining.
 */
package barcode.encoding;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * Compaction state.
 */
public final class EncodingState {

    /**
     * Starts at -1; AsciiEncoder sets it to 0 when it leaves its mode, so a negative value means
     * no encoder has set it yet.
     */
    public int status;
    /**
     * the position in text.
     */
    public int position;

    /**
     * Requested symbol shape.
     */
    public SymbolShapeHint encodeMode;

    // Number of characters at the end of text to leave out.
    public int trailingCount;

    // Smallest symbol size to consider.
    public Dimension shapeMin;

    // Largest symbol size to consider.
    public Dimension shapeMax;

    // Symbol chosen for the current codeword count.
    public SymbolInfo plan;

    public final String text;

    public final StringBuilder codewords;

    /**
     * Sets status to {@code -1} and encodeMode to {@code SymbolShape.FORCE_NONE}.
     */
    public EncodingState(String text) {
        // Unmappable characters become '?' bytes, so comparing with the original char at the same
        // index separates a real '?' from a replaced one. For example, 'é' passes as byte 0xE9,
        // while '€' becomes '?' and throws. The index comparison works because this charset gives
        // exactly one byte per char.
        byte[] decoded = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(decoded.length);
        for (int i = 0, e = decoded.length; i < e; i++) {
            // Masking with 0xFF keeps bytes 128 to 255 as positive char values instead of
            // sign-extending them.
            char ch = (char)(decoded[i] & 0xFF);
            // Check for non ISO-8859-1 characters
            if (ch == '?' && text.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.text = sb.toString();
        encodeMode = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(text.length());
        status = -1;
    }

    public int codewordCount() {
        return codewords.length();
    }

    public char currentChar() {
        return text.charAt(position);
    }

    public int remaining() {
        // For example, length 10, trailingCount 2 and position 5 give 3 characters left to encode.
        return text.length() - trailingCount - position;
    }

    public boolean hasMore() {
        return position < text.length() - trailingCount;
    }

    public void updatePlan() {
        ensurePlan(codewordCount());
    }

    public void ensurePlan(int currentCount) {
        // The plan is rebuilt only when none exists or the count has outgrown it, so it never
        // shrinks as codewords are added.
        if (plan == null || currentCount > plan.getDataCapacity()) {
            plan = SymbolInfo.lookup(
                    currentCount, encodeMode, shapeMin, shapeMax, true);
        }
    }
}
