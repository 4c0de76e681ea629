package my.beeline.hub.data.models.velviVia.service.debt

import com.google.gson.annotations.SerializedName as FieldAlias

data class Service(
    @FieldAlias("id")
    val id: Long?,
    @FieldAlias("amount")
    val amount: Double?,
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("info")
    val info: String?,
    @FieldAlias("lastCount")
    val lastCount: Double?,
    @FieldAlias("prevCount")
    val prevCount: Double?,
    @FieldAlias("count")
    val count: Double?,
    @FieldAlias("lastCountDate")
    val lastCountDate: String?,
    @FieldAlias("prevCountDate")
    val prevCountDate: String?,
    @FieldAlias("measure")
    val measure: String?,
    @FieldAlias("isCounterService")
    val isCounterService: Boolean?,
    @FieldAlias("tariff")
    val tariff: Double?,
    @FieldAlias("minTariffValue")
    val minTariffValue: Double?,
    @FieldAlias("middleTariffValue")
    val middleTariffValue: Double?,
    @FieldAlias("maxTariffValue")
    val maxTariffValue: Double?,
    @FieldAlias("middleTariffThreshold")
    val middleTariffThreshold: Double?,
    @FieldAlias("minTariffThreshold")
    val minTariffThreshold: Double?
)
