package app.data.holder

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * @property totalPrice - сумма платежа
 * @property totalPriceStatus - статус цены
 * @property currencyCode - валюта
 */
data class TransactionInfo(
    @FieldAlias("totalPrice") val totalPrice: String,

    // статус
    @FieldAlias("totalPriceStatus") val totalPriceStatus: String = "FINAL",

    // валюта
    @FieldAlias("currencyCode") val currencyCode: String = "KZT"
)
