package my.beeline.hub.data.models.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Plain class, not data class, so equality is by reference and no copy or componentN exists.
 */
@Parcelize
class BalanceDetails(
    val realBalance: Double?,
    val ubBalance: Double?,
    val comment: String?,
    val isUbBalance: Boolean?,
    val items: List<BalanceItem>?,
    // The postpaid (B2B) balance; the B2B dashboard and balance screens show it.
    val balance: Double? = null
) : Parcelable
