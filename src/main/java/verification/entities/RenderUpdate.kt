/*
 * Holds one serializable set of drawing settings: optional toggles and colors for ring, overlay,
 * arrow and hint, plus a required per-frame flag for starting the oval animation.
 */
package verification.entities

import kotlinx.serialization.Serializable
import serialization2.FaceHint

/**
 * Only hintText has a default; every other property, nullable or not, must be passed when
 * constructing.
 */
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
    val hintText: FaceHint? = null,
    val hintTextColor: String?,
    val hintCloudColor: String?,
    val startOvalChangeAnimationAtThisFrame: Boolean
)
