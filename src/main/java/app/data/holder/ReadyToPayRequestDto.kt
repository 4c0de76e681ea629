package app.data.holder

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Запрос на проверку возможности совершения платежа
 */
data class ReadyToPayRequestDto(
    // Версия API
    @FieldAlias("apiVersion") val apiVersion: Int = 2,

    // Минорная версия API
    @FieldAlias("apiVersionMinor") val apiVersionMinor: Int = 0,
    @FieldAlias("allowedPaymentMethods") val allowedPaymentMethods: List<ReadyRequestAllowedPaymentMethods>
)
