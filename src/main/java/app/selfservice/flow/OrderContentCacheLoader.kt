/*
 * Evict-or-read loader fixed to the "OrderContent" key; true fails with "force evict" without
 * touching the DAO.
 */
package app.selfservice.flow

import util.SingleErrors
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider

class OrderContentCacheLoader(
    private val cacheProvider: CacheProvider,
    private val type: Type
) : (Boolean) -> Single<Any> {
    override fun invoke(isEvict: Boolean): Single<Any> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            // Converted to an RxJava 2 Single so it can be flatMapped into CacheEntityDecoder,
            // which also receives 0.
            RxJavaBridge.toV2Single(cacheProvider.cacheDao.get("OrderContent"))
                .flatMap(CacheEntityDecoder(cacheProvider, type, 0))
        }
    }
}
