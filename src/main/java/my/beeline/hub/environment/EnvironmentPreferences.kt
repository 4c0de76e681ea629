/*
 * Contract for loading and saving the selected URL of each environment.
 */
package my.beeline.hub.environment

import my.beeline.hub.environment.model.Environment

interface EnvironmentPreferences {

    fun loadUrl(environment: Environment): String

    fun saveUrl(environment: Environment, url: String)
}
