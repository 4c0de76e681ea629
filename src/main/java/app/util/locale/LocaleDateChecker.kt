/*
 * Answers two questions against LocalizationCache: whether a locale is unsupported, and whether
 * the last update falls within the past day.
 */
package app.util.locale

import localization.LocalizationCache
import java.util.Calendar

class LocaleDateChecker(private val storage: LocalizationCache) : CacheValidator{

    override fun isLocaleUnsupported(locale: String): Boolean {
        return !storage.isSupported(locale)
    }

    override fun isRecent(): Boolean {
        val dateY = Calendar.getInstance()
        dateY.timeInMillis = storage.lastUpdateTime()
        val dateNow = Calendar.getInstance()
        dateNow.add(Calendar.DATE, -1)
        // after is strict: an update 23 hours ago counts as recent; one exactly 24 hours old does
        // not.
        return dateY.after(dateNow)
    }
}
