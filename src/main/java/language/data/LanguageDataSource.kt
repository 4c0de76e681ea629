package language.data

/**
 * Source of the chooser's languages (bound with no arguments in di10/ServiceModule.kt); the
 * chooser takes its list from LanguageChooserComponent.Language, so nothing reads it yet.
 */
class LanguageDataSource
