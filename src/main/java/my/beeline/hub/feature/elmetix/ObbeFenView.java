package my.beeline.hub.feature.elmetix;

/**
 * Callbacks a view of ObbeFen handles: back, retry, refresh state, error text, and three actions
 * that each take a FilterType.
 */
public interface ObbeFenView {
    void onBack();

    void onRetry();

    void setRefreshing(boolean z);

    void showError(String str);

    void onFilterSelectionChanged(ObbeFenComponent.State.FilterType clientId);

    void showOrderDetails(ObbeFenComponent.State.FilterType input);

    void onFilterClick(ObbeFenComponent.State.FilterType infoId);
}
