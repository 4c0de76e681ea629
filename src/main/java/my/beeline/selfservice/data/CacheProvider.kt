/*
 * Wraps a network Observable or Single in a read-through cache kept as JSON rows in cacheDao. Each
 * call looks up the key unless forceRefresh is set and serves the decoded value while
 * lastUpdateTime plus cacheTime is still in the future. Otherwise it raises an error that
 * onErrorResumeNext turns into a subscription to source, and each result is written back under the
 * same key with a fresh lifetime.
 */
package my.beeline.selfservice.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class CacheProvider(
    val cacheDao: CacheDao,
    val gson: Gson
)  {

    /** Observable */
    inline fun <reified T : Any> observable(
        source: Observable<T>,
        key: String,
        timeUnit: TimeUnit,
        lifetime: Long,
        forceRefresh: Boolean = false
    ): Observable<T> {
        // The reified T lets this anonymous TypeToken keep full generic arguments, so gson can
        // rebuild a type such as List<X> rather than an erased one.
        val type = object : TypeToken<T>() {}.type
        return Observable.just(forceRefresh)
            .flatMap { isEvict: Boolean ->
                if (!isEvict) {
                    cacheDao.get(key).to(RxJavaBridge.toV2Single()).flatMapObservable { cachedData: CacheEntity ->
                        val cacheTime = cachedData.cacheTime
                        val itemExpireTime = cachedData.lastUpdateTime + cacheTime
                        // Example: lastUpdateTime 1,000,000 with cacheTime 60,000 expires at
                        // 1,060,000; at 1,050,000 the 10,000 ms left keeps the entry, while at
                        // exactly 1,060,000 zero left counts as expired.
                        val timeToLive = itemExpireTime - System.currentTimeMillis()
                        // the cached value is served only while its cache time has not run out
                        if (timeToLive > 0) {
                            Observable.just(gson.fromJson<T>(cachedData.value, type))
                        } else {
                            // Any error on the cache path, including a failed lookup or a gson
                            // parse failure, reaches the same fallback as this one.
                            Observable.error<T>(Throwable("cache time expired"))
                        }
                    }
                } else {
                    Observable.error<T>(Throwable("force evict"))
                }
            }
            // on eviction, expiry or a missing entry the request runs and its result is cached
            .onErrorResumeNext(Function { t: Throwable ->
                val newCacheTime = timeUnit.toMillis(lifetime)
                // The time is taken when the fallback starts, before source replies, so the
                // lifetime runs from the start of the request.
                val newLastUpdateTime = System.currentTimeMillis()
                source.doOnNext { data ->
                    val json = gson.toJson(data)
                    val cachedData = CacheEntity(key, json, cacheTime = newCacheTime, lastUpdateTime = newLastUpdateTime)
                    cacheDao.insert(cachedData)
                }
            })
    }

    /** Single */
    inline fun <reified T : Any> single(
        source: Single<T>, key: String, timeUnit: TimeUnit,
        lifetime: Long, forceRefresh: Boolean = false
    ): Single<T> {
        val type = object : TypeToken<T>() {}.type
        return Single.just(forceRefresh)
            .flatMap { isEvict: Boolean ->
                if (!isEvict) {
                    cacheDao.get(key).to(RxJavaBridge.toV2Single()).flatMap { cachedData: CacheEntity ->
                        val cacheTime = cachedData.cacheTime
                        val itemExpireTime = cachedData.lastUpdateTime + cacheTime
                        val timeToLive = itemExpireTime - System.currentTimeMillis()
                        // the cached value is served only while its cache time has not run out
                        if (timeToLive > 0) {
                            Single.just(gson.fromJson<T>(cachedData.value, type))
                        } else {
                            Single.error<T>(Throwable("cache time expired"))
                        }
                    }
                } else {
                    Single.error<T>(Throwable("force evict"))
                }
            }
            // on eviction, expiry or a missing entry the request runs and its result is cached
            .onErrorResumeNext {
                val newCacheTime = timeUnit.toMillis(lifetime)
                val newLastUpdateTime = System.currentTimeMillis()
                // Only a successful result is written; if source fails, insert is not called and
                // the error reaches the caller.
                source.doOnSuccess { data ->
                    val json = gson.toJson(data)
                    val cachedData = CacheEntity(key, json, cacheTime = newCacheTime, lastUpdateTime = newLastUpdateTime)
                    cacheDao.insert(cachedData)
                }
            }
    }
}
