/*
 * Tests PricePlanByCategoryCacheLookup over CacheProvider with a map-backed dao under the key
 * "plans". `read` maps a successful lookup to its product count and a failed one to -1. A missing
 * entry fails, a fresh entry with an empty product list reads as 0, and the same fresh entry fails
 * when `isEvict` is true.
 */
package my.beeline.selfservice.domain

import com.google.gson.Gson
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.entity.number.PricePlanData
import io.reactivex.Single
import io.reactivex.SingleSource
import org.junit.Assert.assertEquals
import org.junit.Test

class PricePlanByCategoryCacheLookupTest {
    private val entries = HashMap<String, CacheEntity>()
    private val dao = object : CacheDao {
        override fun insert(o: CacheEntity) { entries[o.key] = o }
        override fun get(key: String): io.reactivex.rxjava3.core.Single<CacheEntity> =
            entries[key]?.let { io.reactivex.rxjava3.core.Single.just(it) }
                ?: io.reactivex.rxjava3.core.Single.error(NoSuchElementException(key))
        override fun deleteAll() = entries.clear()
    }
    private val lookup = PricePlanByCategoryCacheLookup(CacheProvider(dao, Gson()), "plans", PricePlanData::class.java)

    /**
     * The lookup's result is cast unchecked to `SingleSource<PricePlanData>` so it can be wrapped
     * as an RxJava 2 Single.
     */
    @Suppress("UNCHECKED_CAST")
    private fun read(isEvict: Boolean) = Single.wrap(lookup(isEvict) as SingleSource<PricePlanData>)
        .map { it.products.size }.onErrorReturn { -1 }.blockingGet()

    @Test
    fun freshEntryIsReadAndMissingOrEvictedOnesFail() {
        assertEquals(-1, read(false))
        // Written straight into the map with 60_000 and the current time, so the lookup finds it
        // fresh.
        entries["plans"] = CacheEntity("plans", """{"products":[]}""", 60_000, System.currentTimeMillis())
        assertEquals(0, read(false))
        assertEquals(-1, read(true))
    }
}
