/*
 * Stores one URL per environment in private shared preferences under the environment's key. When
 * nothing has been saved, it falls back to the environment's default predefined URL.
 */
package my.beeline.hub.environment

import android.app.Application
import android.content.Context
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.EnvironmentOption

class AndroidEnvironmentPreferences(
    application: Application,
) : EnvironmentPreferences {

    private val preferences = application.getSharedPreferences(
        "environment_preferences",
        Context.MODE_PRIVATE,
    )

    override fun loadUrl(environment: Environment): String {
        // A saved value wins. Otherwise the first Predefined option with isDefault set is used,
        // and an environment without one throws IllegalStateException.
        return preferences.getString(environment.key, null)
            ?: environment
                .options
                .filterIsInstance<EnvironmentOption.Predefined>()
                .firstOrNull { it.isDefault }
                ?.url
            ?: error("No predefined default url for environment ${environment.name}")
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    override fun saveUrl(environment: Environment, url: String) {
        preferences
            .edit()
            .putString(environment.key, url)
            .commit()
    }
}
