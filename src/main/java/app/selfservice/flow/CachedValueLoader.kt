package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

/**
 * Reads the entry for any key and checks its lifetime through CacheEntityReader.
 */
class CachedValueLoader(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val responseType: Type,
) : Function1<Boolean, Fe.m_2<Any>> {
    override fun invoke(isEvict: Boolean): Fe.m_2<Any> {
        // A true isEvict always fails, so the caller goes to its fallback.
        return if (isEvict.not()) Te.g_2(
            cacheProvider.cacheDao.get(key),
            CacheEntityReader(cacheProvider, responseType)
        )
        else SingleErrors.error("force evict")
    }
}
