package app.callbacks9;

import android.content.res.Configuration;

/**
 * A type that holds {@link Configuration} change listeners.
 */
public interface ConfigurationListenerOwner {

    /**
     * Add a new listener for changes to the {@link Configuration}.
     */
    void addOnConfigurationChangedListener(C2.a_2<Configuration> listener);

    /**
     * Remove a listener for changes to the {@link Configuration}.
     */
    void removeOnConfigurationChangedListener(C2.a_2<Configuration> listener);
}
