/*
 * Loads a cached value by a caller-supplied key: true fails at once with "force evict", otherwise
 * the stored entity is read and decoded.
 */
package app.selfservice.flow

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import util.SingleErrors
import io.reactivex.Single
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider

class NamedCacheLoader(
    private val cacheProvider: CacheProvider,
    private val key: String,
    private val type: Type
) : (Boolean) -> Single<Any> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            // The bridge turns the DAO source into the RxJava 2 Single this function returns.
            RxJavaBridge.toV2Single(cacheProvider.cacheDao.get(key))
                .flatMap(CacheEntityReader(cacheProvider, type))
        }
    }
}
