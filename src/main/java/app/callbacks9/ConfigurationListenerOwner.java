package app.callbacks9;

import android.content.res.Configuration;

/**
 * A type that holds {@link Configuration} change listeners.
 */
public interface ConfigurationListenerOwner {

    /**
     * Add a new listener for changes to the {@link Configuration}.
     */
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);

    /**
     * Remove a listener for changes to the {@link Configuration}.
     */
    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);
}
