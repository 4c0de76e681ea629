/*
 * Single invokable with two behaviours chosen by kind. Kind 0 unregisters a receiver from the
 * owning SmsCodeReceiver's application. Any other kind turns a cache entry into a Single.
 */
package app.sms.gms

import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import io.reactivex.Single
import util.SingleErrors
import java.lang.reflect.Type

class CacheOrUnregisterAction(
    val owner: Any,
    val kind: Int,
    val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (owner as SmsCodeReceiver).application.unregisterReceiver(argument as SmsBroadcastReceiver)
                Unit
            }
            else -> {
                val entity = p1 as CacheEntity
                // The entry is fresh while lastUpdateTime + cacheTime is still in the future. For
                // example, an entry updated at 1000 with cacheTime 500 is valid until 1500.
                if (entity.cacheTime + entity.lastUpdateTime - System.currentTimeMillis() > 0) {
                    val model =
                        (owner as CacheProvider).gson.fromJson<Any?>(
                            entity.value,
                            argument as Type,
                        )
                    Single.just(model)
                } else SingleErrors.error<Any?>("cache time expired")
            }
        }
    }
}
