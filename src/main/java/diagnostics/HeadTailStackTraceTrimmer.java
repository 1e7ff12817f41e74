/*
 * Cuts a stack trace to maxFrames entries by keeping one block from the start and one from the end
 * and dropping the middle. A trace already within the limit comes back as the same array.
 */
package diagnostics;

public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxFrames;

    public HeadTailStackTraceTrimmer(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxFrames) return stackTrace;

        int headLength = maxFrames / 2;
        int tailLength = maxFrames - headLength;
        StackTraceElement[] result = new StackTraceElement[maxFrames];

        // With maxFrames 5 and 10 frames, headLength is 2 and tailLength is 3, so the result holds
        // frames 0–2 followed by frames 8 and 9.
        System.arraycopy(stackTrace, 0, result, 0, tailLength);
        System.arraycopy(stackTrace, (stackTrace.length - headLength), result, tailLength, headLength);

        return result;
    }
}
