/*
 * Shortens stack traces longer than 1024 frames. It tries each supplied trimmer, in order, on the
 * untouched trace and stops at the first result of 1024 frames or fewer. If none fits, the last
 * result is cut to maxStackTraceDepth by a head-and-tail trimmer.
 */
package diagnostics;

public class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(int maxStackTraceDepth, StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new HeadTailStackTraceTrimmer(maxStackTraceDepth);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) return stackTrace;

        StackTraceElement[] result = stackTrace;
        // Each trimmer is tried on the original trace until one result fits
        for (StackTraceTrimmer trimmer : trimmers) {
            if (result.length <= 1024) break;
            result = trimmer.trim(stackTrace);
        }
        return result.length <= 1024 ? result : fallbackTrimmer.trim(result);
    }
}
