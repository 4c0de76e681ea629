/*
 * Three no-argument callbacks that every implementer must supply.
 */
package app.telbera;

public interface Callbacks {

    void onShow();

    void onHide();

    void onRetry();
}
