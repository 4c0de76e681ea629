package my.beeline.hub.core_identification

import androidx.fragment.app.Fragment

/**
 * Leaves identification from the agreement page: the hosting activity finishes with
 * [IdentificationActivity.RESULT_AGREEMENT_CANCEL], so the caller that launched it for a result
 * learns that the agreement was declined.
 */
internal fun Fragment.closeNumberSelect() {
    requireActivity().run {
        setResult(IdentificationActivity.RESULT_AGREEMENT_CANCEL)
        finish()
    }
}
