package app.selfservice.flow

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type

/**
 * Loads the delivery types from the "mnpDeliveryTypes" cache entry, or fails when the caller asks
 * to bypass the cache.
 */
class CachedDeliveryTypesLoader(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
) : Function1<Boolean, Single<Any>> {
    /**
     * A true isEvict skips the cache read and yields an error stream instead.
     */
    override fun invoke(isEvict: Boolean): Single<Any> {
        // reads the cached entry and turns it into a stream of the stored value
        return if (isEvict.not()) RxJavaBridge.toV2Single(cacheProvider.cacheDao.get("mnpDeliveryTypes")).flatMap(
            CacheEntityReader(cacheProvider, responseType)::invoke
        )
        else
            Single.error(Throwable("force evict"))
    }
}
