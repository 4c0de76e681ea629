/*
 * A Koin module whose factory builds a new PlaceholderViewModel from a Translator on every
 * request.
 */
package app.payments.placeholder

import localization.Translator
import org.koin.core.module.Module as KoinModule

val placeholderModule = KoinModule().apply {
  factory {
    PlaceholderViewModel(get<Translator>(), get())
  }
}
