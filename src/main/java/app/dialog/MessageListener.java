/*
 * Callback given a BaseDialog, an int count and a message string.
 */
package app.dialog;

public interface MessageListener {
    void onMessage(BaseDialog dialog, int count, String message);
}
