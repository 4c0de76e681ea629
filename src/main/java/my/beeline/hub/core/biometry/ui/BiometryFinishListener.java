/*
 * Declares one callback, onFinishClicked, taking no arguments and returning nothing.
 */
package my.beeline.hub.core.biometry.ui;

public interface BiometryFinishListener {
    void onFinishClicked();
}
