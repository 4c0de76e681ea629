package kz.galritro.jalvirix.sdk.data.verification.entities

import kotlinx.serialization.Serializable
import kz.galritro.jalvirix.sdk.domain.config.Hint
import kz.galritro.jalvirix.sdk.domain.config.HintSerializer

/// Verification render state that is used to manipulate SDK's UI.
/// - Parameters:
///   - ovalRing: Whether oval's ring should be shown
///   - ovalRingColor: Oval's ring color
///   - overlay: Whether outside overlay should be shown
///   - overlayColor: Outside overlay color
///   - overlayTransparency: Outside overlay transparency
///   - arrow: Whether rotating arrow should be shown
///   - arrowColor: Rotating arrow color
///   - arrowProgress: Rotating arrow progress
///   - arrowProgressColor: Rotating arrow progress color
///   - hint: Whether a hint should be shown
///   - hintText: A hint text. Optional, defaults to null
///   - hintTextColor: A hint text color
///   - hintCloudColor: A hint's cloud color
///   - startOvalChangeAnimationAtThisFrame: Whether the oval change animation should start at this frame
@Serializable
data class RenderUpdate(
    val ovalRing: Boolean?,
    val ovalRingColor: String?,
    val overlay: Boolean?,
    val overlayColor: String?,
    val overlayTransparency: String?,
    val arrow: Boolean?,
    val arrowColor: String?,
    val arrowProgress: Float?,
    val arrowProgressColor: String?,
    val hint: Boolean?,
    @Serializable(with = HintSerializer::class)
    val hintText: Hint? = null,
    val hintTextColor: String?,
    val hintCloudColor: String?,
    val startOvalChangeAnimationAtThisFrame: Boolean,
)
