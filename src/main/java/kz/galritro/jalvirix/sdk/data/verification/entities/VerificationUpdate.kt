/*
 * Holds one snapshot of verification state as an immutable, serializable value. It carries fraud
 * and region widths, oval, region and centered-region bounds as floats, liveness outcome flags,
 * arrow and mark display flags, nested render and frame updates, and an optional result; copy()
 * gives altered versions.
 */
package kz.galritro.jalvirix.sdk.data.verification.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class VerificationUpdate(
    val fraudWidth: Int?,
    val sendPhotoForPassive: Boolean?,
    val showOval: Boolean?,
    val ovalColor: String,
    val showArrow: Boolean,
    val arrowType: ArrowType,
    val showGreenCheck: Boolean,
    val showRedCross: Boolean,
    val roiWidth: Int,
    val roiLeft: Float,
    val roiRight: Float,
    val roiTop: Float,
    val roiBottom: Float,
    val ovalLeft: Float,
    val ovalRight: Float,
    val ovalTop: Float,
    val ovalBottom: Float,
    val bestFrame: Boolean,
    val centeredRoiLeft: Float,
    val centeredRoiRight: Float,
    val centeredRoiTop: Float,
    val centeredRoiBottom: Float,
    val livenessFailed: Boolean,
    val livenessPassed: Boolean,
    val livenessError: Boolean,
    val render: RenderUpdate,
    val frames: FramesUpdate,
    val api: Int?,
    val result: VerificationResult? = null,
) {
    // Leaves out showGreenCheck, showRedCross and result.
    override fun toString(): String =
        "VerificationUpdate(fraudWidth=$fraudWidth, sendPhotoForPassive=$sendPhotoForPassive" +
            ", showOval=$showOval, ovalColor='$ovalColor', showArrow=$showArrow, arrowType=" +
            "$arrowType, roiWidth=$roiWidth, roiLeft=$roiLeft, roiRight=$roiRight, roiTop=" +
            "$roiTop, roiBottom=$roiBottom, ovalLeft=$ovalLeft, ovalRight=$ovalRight" +
            ", ovalTop=$ovalTop, ovalBottom=$ovalBottom, bestFrame=$bestFrame" +
            ", centeredRoiLeft=$centeredRoiLeft, centeredRoiRight=$centeredRoiRight" +
            ", centeredRoiTop=$centeredRoiTop, centeredRoiBottom=$centeredRoiBottom" +
            ", livenessFailed=$livenessFailed, livenessPassed=$livenessPassed, livenessError=" +
            "$livenessError, render=$render, frames=$frames, api=$api)"
}
