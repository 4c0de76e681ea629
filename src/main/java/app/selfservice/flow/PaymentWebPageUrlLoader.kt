package app.selfservice.flow

import my.beeline.selfservice.data.CacheProvider
import java.lang.reflect.Type
import util.SingleErrors

/**
 * Reads the "getMNPPaymentWebPageURL" entry, which mode 0 of CacheEntityWriter writes.
 */
class PaymentWebPageUrlLoader(
    private val cacheProvider: CacheProvider,
    private val responseType: Type,
) : Function1<Boolean, Fe.m_2<Any>> {
    override fun invoke(isEvict: Boolean): Fe.m_2<Any> {
        // Passing true skips the cache and always returns an error.
        return if (isEvict.not()) Te.g_2(
            cacheProvider.cacheDao.get("getMNPPaymentWebPageURL"),
            CacheEntityDecoder(cacheProvider, responseType, 0)
        )
        else SingleErrors.error("force evict")
    }
}
