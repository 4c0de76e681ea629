package app.data.holder

import com.google.gson.annotations.SerializedName

/**
 * @property totalPrice - сумма платежа
 * @property totalPriceStatus - статус цены
 * @property currencyCode - валюта
 */
data class TransactionInfo(
    @SerializedName("totalPrice") val totalPrice: String,

    // статус
    @SerializedName("totalPriceStatus") val totalPriceStatus: String = "FINAL",

    // валюта
    @SerializedName("currencyCode") val currencyCode: String = "KZT"
)
