/*
 * Serializable reply carrying a title, an archived-plan flag, a nullable tip for that flag, and a
 * list of Stage values.
 */
package my.beeline.hub.data.models.weldetec.constructor

import kotlinx.serialization.Serializable

@Serializable
data class FmcConstructorResponse(
    val title: String,
    val isCurrentPricePlanArchived: Boolean,
    val currentPricePlanArchivedTip: String?,
    val stages: List<Stage>
)
