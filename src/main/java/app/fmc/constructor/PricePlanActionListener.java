/*
 * User actions on the price plan constructor: confirm, continue, item removal, number edits and
 * tab switches.
 */
package app.fmc.constructor;

public interface PricePlanActionListener {
    void onConfirm(boolean value, AvailableFmcPricePlan availableFmcPricePlan);

    void onContinue();

    void onItemRemoved(int index);

    void onMsisdnChanged(String msisdn, int index, boolean value);

    void onTabSelected(int index);
}
