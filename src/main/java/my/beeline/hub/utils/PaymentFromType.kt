package my.beeline.hub.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a top-up was started from; passed to the payment screen as a parcelable extra. */
@Parcelize
enum class PaymentFromType : Parcelable {
    DASHBOARD,
    NOTIFICATION,
    PRICE_PLAN,
}
