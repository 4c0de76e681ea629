package app.selfservice.flow

import app.fmc.constructor2.CacheReader
import util.SingleErrors
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider

/**
 * General loader for any cache key; evict always errors so callers go to the source.
 */
class NamedCacheLoader(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val type: Type
) : (Boolean) -> Single<Any> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            cacheProvider.cacheDao.get(key)
                .flatMap(CacheReader(cacheProvider = cacheProvider, type = type))
        }
    }
}
