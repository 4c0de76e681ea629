/*
 * Chooses between failing at once on a forced evict and reading the cached row for the key, which
 * goes through a ResultMapper around the delivery-type cache mapper.
 */
package my.beeline.selfservice.domain

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.lang.reflect.Type
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultMapper
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesEvictMapper(private val provider: CacheProvider, private val key: String, private val type: Type) :
        (Boolean) -> ObservableSource<out List<DeliveryType>> {
    override fun invoke(isEvict: Boolean): ObservableSource<out List<DeliveryType>> {
        return if (isEvict) {
            Observable.error(Throwable("force evict"))
        } else {
            // The DAO's RxJava 3 Single is bridged to version 2 to fit the io.reactivex types, and
            // flatMapObservable turns the single row into a stream.
            RxJavaBridge.toV2Single(provider.cacheDao.get(key)).flatMapObservable(ResultMapper(DeliveryTypesCacheMapper(provider, type)))
        }
    }
}
