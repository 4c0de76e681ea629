package devpanel;

import app.endpoint.Endpoint;
import my.beeline.hub.environment.model.Environment;
/**
 * Callbacks for removing, selecting and renaming dev panel environments.
 */
public interface DevPanelActions {
    void onItemRemoved(Environment environment);

    void onItemSelected(Environment environment, Endpoint endpoint);

    void onNameChanged(Environment environment, String str);
}
