package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources resolve in [locale]; the app's own configuration is left as it is. */
fun Context.localized(locale: Locale): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
