package my.beeline.hub.feature.elmetix;

/**
 * View contract for the fixed-internet orders screen.
 */
public interface ObbeFenView {
    void onBack();

    void onRetry();

    /**
     * Toggles the refresh indicator on or off.
     */
    void setRefreshing(boolean z);

    void showError(String str);

    void showOrder(ObbeFenState.Content.FilterType clientId);

    void showOrderDetails(ObbeFenState.Content.FilterType input);

    void showOrderStatus(ObbeFenState.Content.FilterType infoId);
}
