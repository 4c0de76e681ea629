package devpanel;

import app.endpoint.Endpoint;
import app.endpoint.Environment;

/**
 * Callbacks for removing, selecting and renaming dev panel environments.
 */
public interface DevPanelActions {
    void onItemRemoved(Environment environment);

    void onItemSelected(Environment environment, Endpoint endpoint);

    void onNameChanged(Environment environment, String str);
}
