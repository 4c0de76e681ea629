/*
 * One class serving four interfaces, where primary and secondary hold different things for each.
 * They are a curve and base point for precompute, account info and an orders API for process, two
 * providers for get, and a continuation and GooglePayManager for onComplete. Each method casts the
 * fields on entry, so an instance built for one role throws ClassCastException if used through
 * another.
 */
package app.data.holder

import android.net.Uri
import app.account.AccountInfo2
import app.auth3.HandlerEntry
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import org.bouncycastle.math.ec.ECCurve
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.math.ec.FixedPointPreCompInfo
import org.bouncycastle.math.ec.FixedPointUtil
import org.bouncycastle.math.ec.PreCompCallback
import org.bouncycastle.math.ec.PreCompInfo
import deeplink3.ConnectOrderProcessor
import com.google.android.gms.tasks.OnCompleteListener
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider
import my.beeline.hub.coredata.models.ConnectOrderResponse
import app.seb.SebOrdersApi
import kotlin.coroutines.Continuation

class PaymentCallbacks(
    @JvmField var primary: Any? = null,
    @JvmField var secondary: Any? = null
) : OnCompleteListener<Boolean>, PreCompCallback, Provider<Any?>, ConnectOrderProcessor<ConnectOrderResponse> {

    // Precomputes multiples of the base point for table lookup
    override fun precompute(pointHint: PreCompInfo?): PreCompInfo {
        val precomputeResult = pointHint as? FixedPointPreCompInfo
        val bigInteger2 = primary as ECCurve
        val bitLength = FixedPointUtil.getCombSize(bigInteger2)
        // The window width is 6 bits for comb sizes above 250 and 5 otherwise, giving a table of
        // 64 or 32 points.
        val bitLength2 = if (bitLength > 250) 6 else 5
        val i4 = 1 shl bitLength2
        if (precomputeResult != null) {
            val n = precomputeResult.getLookupTable()
            // A cached table with at least that many entries is returned unchanged.
            if (n != null && n.size >= i4) {
                return precomputeResult
            }
        }
        val i2 = (bitLength + bitLength2) - 1
        val i3 = bitLength2 + 1
        val pointArrayArr = arrayOfNulls<ECPoint>(i3)
        pointArrayArr[0] = secondary as ECPoint
        for (i5 in 1 until bitLength2) {
            val a2 = pointArrayArr[i5-1]!!
            // Spacing between powers is the comb size divided by the width, rounded up. For a comb
            // size of 256 and width 6 that is (256 + 5) / 6 = 43 doublings per step.
            val i6 = i2 / bitLength2
            pointArrayArr[i5] = a2.timesPow2(i6)
        }
        val a3 = pointArrayArr[0]!!
        val n2 = pointArrayArr[1]!!
        // The slot after the powers holds entry 0 minus entry 1, and it is stored as the offset.
        pointArrayArr[bitLength2] = a3.subtract(n2)

        bigInteger2.normalizeAll(pointArrayArr, 0, i3, null)
        var a5 = bitLength2
        val pointArrayArr2 = arrayOfNulls<ECPoint>(i4)
        pointArrayArr2[0] = pointArrayArr[0]
        // Going down through the bits fills each entry i as entry 0 plus the power for every set
        // bit of i. For example, entry 4 is entry 0 plus power 2, and entry 5 is entry 4 plus
        // power 0.
        for (i7 in a5 - 1 downTo 0) {
            val a22 = pointArrayArr[i7]!!
            val i8 = 1 shl i7
            var i = i8
            while (i < i4) {
                val a4 = pointArrayArr2[i-i8]!!
                pointArrayArr2[i] = a4.add(a22)
                i += i8 shl 1
            }
        }
        // Normalizes every table entry in one call, as was done for the powers above, before they
        // go into the lookup table.
        bigInteger2.normalizeAll(pointArrayArr2, 0, i4, null)

        val bigIntegerHolder2 = FixedPointPreCompInfo()
        bigIntegerHolder2.setLookupTable(bigInteger2.createCacheSafeLookupTable(pointArrayArr2, 0, i4))
        bigIntegerHolder2.setOffset(pointArrayArr[bitLength2])
        bigIntegerHolder2.setWidth(bitLength2)

        return bigIntegerHolder2
    }

    override suspend fun process(uri: Uri): Any? {
        // A missing orderId throws NullPointerException and a non-numeric one throws
        // NumberFormatException, both out of this suspend call.
        val orderId = uri.getQueryParameter("orderId")!!
        val orderIdInt = Integer.parseInt(orderId)
        val primaryAccount = (primary as AccountInfo2).getMainAccount()
        val subAccount = (primary as AccountInfo2).getSubAccount()
        return (secondary as SebOrdersApi).connectOrder(primaryAccount, subAccount, orderIdInt)
    }

    override fun get(): Any? {
        @Suppress("UNCHECKED_CAST")
        val primaryProvider = primary as Provider<Any?>
        val primaryWrapper: Lazy<*> =
            if (primaryProvider is Lazy<*>) primaryProvider else DoubleCheck.lazy(primaryProvider)

        @Suppress("UNCHECKED_CAST")
        val secondaryProvider = secondary as Provider<Any?>
        val secondaryWrapper: Lazy<*> =
            if ((secondaryProvider as Any) is Lazy<*>) (secondaryProvider as Any) as Lazy<*>
            else DoubleCheck.lazy(secondaryProvider)

        // Returns a Kotlin Lazy whose initializer runs only when its value is first read.
        return lazy(
            HandlerEntry(primaryWrapper, 0, secondaryWrapper)
        )

    }

    override fun onComplete(task: Task<Boolean?>) {
        val continuation: Continuation<Boolean> = primary as Continuation<Boolean>
        try {
            val result = task.getResult(ApiException::class.java)
            // A null result counts as false, so the continuation always receives a boolean.
            if (result != null) {
                continuation.resumeWith(Result.success(result))
            } else {
                continuation.resumeWith(Result.success(false))
            }
        } catch (exception: ApiException) {
            (secondary as GooglePayManager).errorReporter.onError(exception)
            continuation.resumeWith(Result.success(false))
        }
    }
}
