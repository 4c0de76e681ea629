package my.beeline.selfservice.data

import app.annotations2.b_2

import androidx.annotation.Keep

@Keep
data class NumberToBuy(
    @b_2("id") val id: Int,
    @b_2("msisdn") var msisdn: String? = null,
    @b_2("priceplanId") val priceplanId: String? = null,
    @b_2("pricePlanPrice") var price: Int? = null,
    @b_2("numberCategoryId") var numberCategoryId: String? = null,
    @b_2("hash") var hash: String? = null,
    @b_2("totalPaymentAmount") val totalPaymentAmount: Int? = null,
    @b_2("isPricePlanChecked") val isPricePlanChecked: Boolean = true,
    @b_2("processId") val processId: String? = null
)
