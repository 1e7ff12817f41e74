/*
 * Callback given a BaseDialog, an int code, a success flag and a bar count.
 */
package app.dialog;

public interface ProgressListener {
    void onUpdate(BaseDialog dialog, int what, boolean isSuccess, int bar_count);
}
