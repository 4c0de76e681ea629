/*
 * Combines the three price plan listener interfaces and adds onStart, onRefresh and onFinish.
 */
package app.fmc.constructor;

public interface PricePlanConstructorCallbacks extends PricePlanEventListener, PricePlanActionListener, PricePlanServiceListener {
    void onFinish();

    void onRefresh();

    void onStart();
}
