/*
 * Reads the cache entry for key and decodes it through CacheEntityReader, unless isEvict asks to
 * skip the cache.
 */
package app.selfservice.flow

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

class CachedValueLoader(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val responseType: Type,
) : Function1<Boolean, Single<Any>> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        // The DAO's RxJava 3 Single is bridged to RxJava 2, and its errors pass through flatMap
        // unchanged. When isEvict is true, the Single fails at once without any read.
        return if (isEvict.not()) RxJavaBridge.toV2Single(cacheProvider.cacheDao.get(key)).flatMap(
            CacheEntityReader(cacheProvider, responseType)::invoke
        )
        else SingleErrors.error("force evict")
    }
}
