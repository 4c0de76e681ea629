package handlers

import app.callbacks6.SubscriptionsViewModel

/** Kind 2 is [SubscriptionsViewModel.filterState]'s first step: each trigger requests the subscriber's periods. */
class FilterMapper(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> with(target as SubscriptionsViewModel) {
            subscriptionsRepository.getPeriods(phoneNumber, subAccountNumber)
        }
        else -> throw IllegalArgumentException("FilterMapper has no branch $kind")
    }
}
