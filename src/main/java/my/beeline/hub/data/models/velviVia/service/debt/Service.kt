/*
 * Gson turns one JSON service object into this immutable value, reading each property from the key
 * named in its SerializedName annotation. It carries an amount, meter readings with their dates, a
 * measure, and three tariff values with two thresholds.
 */
package my.beeline.hub.data.models.velviVia.service.debt

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON comes back as null rather than a
 * default. Nothing here checks that readings, tariffs or thresholds are ordered or consistent with
 * each other.
 */
data class Service(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("lastCount")
    val lastCount: Double?,
    @SerializedName("prevCount")
    val prevCount: Double?,
    @SerializedName("count")
    val count: Double?,
    @SerializedName("lastCountDate")
    val lastCountDate: String?,
    @SerializedName("prevCountDate")
    val prevCountDate: String?,
    @SerializedName("measure")
    val measure: String?,
    @SerializedName("isCounterService")
    val isCounterService: Boolean?,
    @SerializedName("tariff")
    val tariff: Double?,
    @SerializedName("minTariffValue")
    val minTariffValue: Double?,
    @SerializedName("middleTariffValue")
    val middleTariffValue: Double?,
    @SerializedName("maxTariffValue")
    val maxTariffValue: Double?,
    @SerializedName("middleTariffThreshold")
    val middleTariffThreshold: Double?,
    @SerializedName("minTariffThreshold")
    val minTariffThreshold: Double?
)
