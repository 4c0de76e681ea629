package app.data.holder

import com.google.gson.annotations.SerializedName

/**
 * Запрос на проверку возможности совершения платежа
 */
data class ReadyToPayRequestDto(
    // Версия API
    @SerializedName("apiVersion") val apiVersion: Int = 2,

    // Минорная версия API
    @SerializedName("apiVersionMinor") val apiVersionMinor: Int = 0,
    @SerializedName("allowedPaymentMethods") val allowedPaymentMethods: List<ReadyRequestAllowedPaymentMethods>
)
