package language.data

/**
 * The language chooser's repository (bound in di10/ServiceModule.kt): the list source and the
 * local storage of the chosen language.
 */
class LanguageRepository(
    val languageDataSource: LanguageDataSource,
    val languageStorage: LanguageLocalStorage,
)
