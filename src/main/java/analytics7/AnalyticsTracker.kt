package analytics7

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import java.util.concurrent.Executor
import k7.c_2
import k7.n_2
import k7.z_2
import app.screens3.ScreenNavigator
import app.analytics8.AnalyticsUserData
import app.analytics8.Event

class AnalyticsTracker(
    application: Application
) : ScreenNavigator {

    @JvmField
    val analyticsLazy = lazy { k7.l_2.a(application).b }

    override fun initialize() {}

    override fun logEventWithParams(event: Event) {
        // Each payload entry becomes one bundle key; bundleOf throws on a value type a Bundle
        // cannot hold.
        val pairs = event.payload.toList().toTypedArray()
        val bundle = bundleOf(*pairs)
        analyticsLazy.value.a.d(bundle, event.name)
    }

    override fun setScreenName(screenName: String) {}

    override fun setUserData(userData: AnalyticsUserData) {
        val userId = userData.userId
        // The user ID store has to be initialised before a new ID is written
        if (!c_2.e) {
            Log.w(c_2.b, "initStore should have been called before calling setUserID")
            c_2.a()
        }
        // The executor is created on demand, so checkNotNull below only fails if that creation
        // leaves it null.
        if (n_2.b() == null) {
            n_2.a_2.e()
        }
        val executor: Executor = checkNotNull(n_2.b())
        executor.execute(W.l_2(5, userId))

        val subAccount = userData.subAccount
        val payType = userData.payType
        val type = userData.type
        val property = "pay_type: $payType\ntype: $type"
        if (!J7.a_2.b(z_2::class.java)) {
            try {
                val bundle = Bundle()
                // A null sub-account leaves the key out of the bundle rather than storing null.
                if (subAccount != null) {
                    bundle.putString("ph", subAccount)
                }
                bundle.putString("zp", property)
                // Any Throwable in this block is passed to J7.a_2.a, so a failure here never
                // reaches the caller.
                if (!J7.a_2.b(z_2::class.java)) {
                    try {
                        if (n_2.b() == null) {
                            n_2.a_2.e()
                        }
                        val userDataExecutor: Executor = checkNotNull(n_2.b())
                        userDataExecutor.execute(Q.t_2(5, bundle))
                    } catch (e: Throwable) {
                        J7.a_2.a(z_2::class.java, e)
                    }
                }
            } catch (e: Throwable) {
                J7.a_2.a(z_2::class.java, e)
            }
        }
    }
}
