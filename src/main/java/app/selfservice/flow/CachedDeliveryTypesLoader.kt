package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type

/**
 * Loads the delivery types from the "mnpDeliveryTypes" cache entry, or fails when the caller asks
 * to bypass the cache.
 */
class CachedDeliveryTypesLoader(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
) : Function1<Boolean, Fe.i_2<Any>> {
    /**
     * A true isEvict skips the cache read and yields an error stream instead.
     */
    override fun invoke(isEvict: Boolean): Fe.i_2<Any> {
        // reads the cached entry and turns it into a stream of the stored value
        return if (isEvict.not()) Re.a_2(
            cacheProvider.cacheDao.get("mnpDeliveryTypes"),
            CachedValueResult(cacheProvider, responseType)
        )
        else
            Fe.i_2.i(Throwable("force evict"))
    }
}
