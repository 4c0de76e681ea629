/*
 * Answers any error by returning the given source, with each emitted list passed to a
 * ResultConsumer that wraps a cache writer for the key.
 */
package my.beeline.selfservice.domain

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.ResultConsumer
import my.beeline.selfservice.entity.DeliveryType

class DeliveryTypesErrorFallback(
        private val unit: TimeUnit,
        private val duration: Long,
        private val source: Observable<List<DeliveryType>>,
        private val provider: CacheProvider,
        private val key: String
) : (Throwable) -> ObservableSource<out List<DeliveryType>> {
    override fun invoke(error: Throwable): ObservableSource<out List<DeliveryType>> {
        // The thrown error is not inspected. The duration is converted to milliseconds to match
        // the stored timestamps, so 5 MINUTES gives 300000. The clock is read once here, not per
        // item.
        return source.doOnNext(ResultConsumer(DeliveryTypesCacheWriter(
                provider, key, unit.toMillis(duration), System.currentTimeMillis()
        )))
    }
}
