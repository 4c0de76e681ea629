/*
 * Events for going back, choosing an internet speed plan and retrying.
 */
package app.fmc.constructor;

public interface PricePlanEventListener {
    void onBack();

    void onPlanSelected(InternetSpeed internetSpeed);

    void onRetry();
}
