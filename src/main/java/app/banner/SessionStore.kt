package app.banner

import localization.Translator
import my.beeline.hub.data.preferences.Preferences

/**
 * The session user's preferences and the translator, read together when the main tabs are built.
 */
class SessionStore(
    val translator: Translator,
    val user: Preferences,
)
