package my.beeline.hub.data.models.weldetec

import kotlinx.serialization.Serializable

/**
 * The common-info section of [WeldeTecTariffPlanResponse].
 * No caller reads its fields, so none are declared; the decoder skips them.
 */
@Serializable
class CommonInfo
