package localization

interface LocalizationCache {
    /**
     * Saves the language's translations; doNotCheckLastSave presumably bypasses the freshness check
     * of the last save.
     */
    suspend fun saveTranslations(language: String, doNotCheckLastSave: Boolean): LoadResult

    /**
     * Outcome of a load: Success, NetworkError or UnknownError.
     */
    sealed interface LoadResult {
        data object NetworkError : LoadResult

        data object Success : LoadResult

        data object UnknownError : LoadResult
    }
}
