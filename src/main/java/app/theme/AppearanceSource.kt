package app.theme

/**
 * The app's appearance setting (light, dark or as the system), as ThemeStorage keeps it.
 */
interface AppearanceSource {
    fun getMode(): ThemeMode

    fun setMode(mode: ThemeMode)
}
