/*
 * Single-method callback that receives only the BaseDialog it concerns.
 */
package app.dialog;

public interface CompletionListener {
    void onComplete(BaseDialog dialog);
}
