/*
 * Switches the app language at runtime. The stored language is turned into a Locale, made the JVM
 * default and written into the Resources configuration, with separate paths for API 24 and later
 * and for older releases.
 */
package my.beeline.hub.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import my.beeline.hub.data.preferences.Preferences
import java.util.Locale

class LocaleUtils {
    companion object {
        /**
         * Any default language other than Kazakh falls back to "ru", so a default of "en" yields
         * "ru".
         */
        val language: String
            get() = if (Locale.getDefault().language == "kk") "kk" else "ru"

        /**
         * Besides updating resources, it returns a new Context built from the same configuration,
         * which carries the chosen locale.
         */
        @TargetApi(Build.VERSION_CODES.N)
        fun createLocalizedContext(resources: Resources, value: String, context: Context): Context {
            val locale = Locale(value)
            Locale.setDefault(locale)
            val configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return context.createConfigurationContext(configuration)
        }

        fun changeLocaleConfiguration(
            resources: Resources,
            preferences: Preferences,
            newLanguage: String,
            context: Context
        ): Boolean {
            // The comparison ignores case, so "KK" against a stored "kk" returns false and leaves
            // even the preference unchanged.
            if (!newLanguage.equals(preferences.appLanguage, true)
            ) {
                preferences.appLanguage = newLanguage
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The returned context is not used here; the change acts only through the
                    // default locale and the updated resources.
                    createLocalizedContext(resources, newLanguage, context)
                } else {
                    val locale = Locale(newLanguage)
                    Locale.setDefault(locale)
                    val configuration = resources.configuration
                    // Below API 24 the locale goes through the older configuration.locale field
                    // rather than setLocale.
                    configuration.locale = locale
                    configuration.setLayoutDirection(locale)
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
                return true
            }
            return false
        }

        fun initLanguage(resources: Resources, preferences: Preferences, context: Context): Context {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return createLocalizedContext(
                    resources,
                    preferences.appLanguage,
                    context
                )
            } else {
                val locale = Locale(preferences.appLanguage)
                Locale.setDefault(locale)
                val configuration = resources.configuration
                configuration.locale = locale
                configuration.setLayoutDirection(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            // Below API 24 the caller gets back its own context, whose resources were updated
            // above.
            return context
        }
    }
}
