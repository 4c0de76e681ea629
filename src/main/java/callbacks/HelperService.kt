package callbacks

import androidx.lifecycle.LiveData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository
import my.beeline.hub.utils.Event

/**
 * An R8-merged single-argument lambda: [kind] picks the body. Only kind 5 is called in the tree
 * (app.B2BDetailsViewModel's switchMap over its checkedResult events): it reads the event's
 * (force-refresh, period) pair without marking it handled and asks [target], the
 * B2BDetailsRepository, for the postpaid details of [extra]'s phone number and sub-account.
 */
class HelperService(private val target: Any?, private val kind: Int, private val extra: Any?) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val event = p1 as Event<Pair<Boolean, Long>>
            val (isForceRefresh, period) = event.peekContent()
            val preferences = extra as Preferences
            (target as B2BDetailsRepository).getPostpaidDetails(
                isForceRefresh,
                preferences.phoneNumber,
                preferences.subAccount,
                period
            ) as LiveData<*>
        }
        else -> throw IllegalStateException("HelperService kind $kind is not used in this build")
    }
}
