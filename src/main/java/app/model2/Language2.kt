/*
 * Language codes keyed by their ISO string, with lookup by ISO and a fixed subset used for blocks.
 */
package app.model2

enum class Language2(val iso: String) {
    RU("ru"), KK("kk"), EN("en");

    companion object {
        private val hitterLanguages = listOf(RU, KK)

        /**
         * Always returns RU and KK, never EN, even though the element type allows null.
         */
        fun forBlockTypes(): List<Language2?> {
            return hitterLanguages
        }

        /** The language stored under [iso]. */
        fun of(iso: String): Language2 = entries.first { it.iso == iso }
    }
}
