package app.payments.placeholder

import localization.Translator
import koin2.KoinModule

val placeholderModule = KoinModule().apply {
  // A new wrapper is made per request; the instance keeper decides how long it is kept.
  factory {
    ActionClickWrapper(get<Translator>(), get())
  }
}
