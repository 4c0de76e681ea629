/*
 * Contract for an address search feature: a Screen listener, a suspending search, shared state,
 * and loading, enablement and positioning flags.
 */
package app.feature.contract;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;
import navigation4.Screen;

public interface AddressFeatureContract {

    public void setListener(Screen listener);

    public Object search(Continuation callback);

    public SharedFlow getState();

    public boolean isLoading();

    public void clearResults();

    public boolean isSearchEnabled();

    public boolean getCanCalculatePosition();
}
