/*
 * Tests CacheProvider over a map-backed CacheDao while counting how often the source is
 * subscribed. A fresh entry is returned without a new request, a true evict flag forces one, and a
 * lifetime of 0 makes every call fetch again. The observable variant stores its emission under the
 * key, and the second subscription is served from it.
 */
package my.beeline.selfservice.data

import com.google.gson.Gson
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheProviderTest {
    /**
     * Keyed by the entry's key; inserting again replaces the entry.
     */
    private val entries = HashMap<String, CacheEntity>()
    private val dao = object : CacheDao {
        override fun insert(o: CacheEntity) { entries[o.key] = o }
        // A missing key gives an error Single with NoSuchElementException. The dao uses RxJava 3
        // types, while the sources passed to the provider are RxJava 2.
        override fun get(key: String): io.reactivex.rxjava3.core.Single<CacheEntity> =
            entries[key]?.let { io.reactivex.rxjava3.core.Single.just(it) }
                ?: io.reactivex.rxjava3.core.Single.error(NoSuchElementException(key))
        override fun deleteAll() = entries.clear()
    }
    private val cache = CacheProvider(dao, Gson())
    private var requests = 0
    /**
     * `fromCallable` runs on each subscription, so `requests` counts only the fetches that the
     * provider actually makes.
     */
    private fun request(value: String) = Single.fromCallable { requests++; listOf(value) }

    @Test
    fun freshEntryIsServedUntilItExpiresOrIsEvicted() {
        assertEquals(listOf("a"), cache.single(request("a"), "k", TimeUnit.MINUTES, 10).blockingGet())
        // "b" is never requested because the 10-minute entry under "k" is still fresh, so the
        // count stays at 1.
        assertEquals(listOf("a"), cache.single(request("b"), "k", TimeUnit.MINUTES, 10).blockingGet())
        assertEquals(1, requests)

        // The trailing true forces a fetch despite the fresh entry.
        assertEquals(listOf("c"), cache.single(request("c"), "k", TimeUnit.MINUTES, 10, true).blockingGet())
        assertEquals(listOf("d"), cache.single(request("d"), "other", TimeUnit.MINUTES, 0).blockingGet())
        // A lifetime of 0 minutes makes "e" fetch right after "d" was stored. The four requests
        // are a, c, d and e.
        assertEquals(listOf("e"), cache.single(request("e"), "other", TimeUnit.MINUTES, 0).blockingGet())
        assertEquals(4, requests)
    }

    @Test
    fun observableCachesEachEmissionUnderTheKey() {
        // Shares the counter with the single test, but JUnit gives each test a fresh instance, so
        // it starts at 0.
        val source = io.reactivex.Observable.fromCallable { requests++; listOf("x") }
        assertEquals(listOf("x"), cache.observable(source, "o", TimeUnit.DAYS, 1).blockingFirst())
        assertEquals(listOf("x"), cache.observable(source, "o", TimeUnit.DAYS, 1).blockingFirst())
        assertEquals(1, requests)
    }
}
