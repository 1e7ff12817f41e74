/*
 * Holds an error as plain fields: message, class name, trimmed stack trace, and a snapshot of its
 * cause built the same way, so a cause chain becomes a linked chain of snapshots. A second
 * constructor stores view objects instead, tagged by kind.
 */
package diagnostics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ThrowableSnapshot {
    public final Object payload;

    public final Object extra;

    public final Object stackTrace;

    public final Object cause;

    public final int kind;

    public ThrowableSnapshot(ConstraintLayout payload, View extra, Object stackTrace, View cause, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    public ConstraintLayout getLayout() {
        // Every kind casts payload the same way, so callers must only use this on snapshots whose
        // payload is a ConstraintLayout, as the view constructor guarantees.
        switch (this.kind) {
            case 1:
                return (ConstraintLayout)this.payload;
            case 2:
                return (ConstraintLayout)this.payload;
            default:
                return (ConstraintLayout)this.payload;
        }
    }

    public ThrowableSnapshot(Throwable cause, StackTraceTrimmer stackTraceTrimmer) {
        this.kind = 0;
        this.payload = cause.getLocalizedMessage();
        this.extra = cause.getClass().getName();
        this.stackTrace = stackTraceTrimmer.trim(cause.getStackTrace());
        Throwable parent = cause.getCause();
        // Recursion stops at the first throwable whose getCause returns null, and every level uses
        // the same trimmer.
        this.cause = parent != null ? new ThrowableSnapshot(parent, stackTraceTrimmer) : null;
    }
}
