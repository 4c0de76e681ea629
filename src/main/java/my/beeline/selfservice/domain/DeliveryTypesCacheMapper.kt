/*
 * Rebuilds a delivery-type list from a cached row, or fails the stream when the row has outlived
 * its lifetime.
 */
package my.beeline.selfservice.domain

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesCacheMapper(private val provider: CacheProvider, private val type: Type) :
        (CacheEntity) -> ObservableSource<out List<DeliveryType>> {

    override fun invoke(cachedData: CacheEntity): ObservableSource<out List<DeliveryType>> {
        // Fresh only while the expiry moment is still ahead. Saved at 1000 with cacheTime 500, a
        // read at 1499 decodes, and a read at 1500 errors.
        return if ((cachedData.lastUpdateTime + cachedData.cacheTime) - System.currentTimeMillis() > 0) {
            Observable.just(provider.gson.fromJson<List<DeliveryType>>(cachedData.value, type))
        } else {
            Observable.error(Throwable("cache time expired"))
        }
    }
}
