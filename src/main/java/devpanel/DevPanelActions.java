/*
 * Callbacks the dev panel raises for an environment: removing it, picking an endpoint for it, and
 * renaming it.
 */
package devpanel;

import app.endpoint.Endpoint;
import app.endpoint.Environment2;
public interface DevPanelActions {
    void onItemRemoved(Environment2 environment);

    void onItemSelected(Environment2 environment, Endpoint endpoint);

    void onNameChanged(Environment2 environment, String str);
}
