/*
 * Shortens a stack trace; CompositeStackTraceTrimmer and HeadTailStackTraceTrimmer implement it.
 */
package diagnostics;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
