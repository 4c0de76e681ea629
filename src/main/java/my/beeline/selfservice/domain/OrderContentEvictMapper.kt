/*
 * Fails with a force-evict error when asked, otherwise loads the cached row for the key and maps
 * it through a ResultMapper around the order-content cache mapper.
 */
package my.beeline.selfservice.domain

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import util.SingleErrors
import io.reactivex.SingleSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultMapper
import my.beeline.selfservice.entity.OrderContent

class OrderContentEvictMapper(private val provider: CacheProvider, private val key: String, private val type: Type) :
        (Boolean) -> SingleSource<out List<OrderContent>> {
    override fun invoke(isEvict: Boolean): SingleSource<out List<OrderContent>> {
        return if (isEvict) {
            SingleErrors.error("force evict")
        } else {
            // Bridges the DAO's RxJava 3 Single to version 2, then flatMap chains the decoding
            // Single.
            RxJavaBridge.toV2Single(provider.cacheDao.get(key)).flatMap(ResultMapper(OrderContentCacheMapper(provider, type)))
        }
    }
}
