/*
 * Holds one camera's id, lens position, optional orientation and mirroring flag; toString labels
 * its output "Characteristics" rather than using the class name.
 */
package app.camera3

import app.orientation.CameraOrientation

data class CameraCharacteristics2(
    val cameraId: Int,
    val lensPosition: LensPosition,
    val cameraOrientation: CameraOrientation?,
    val isMirrored: Boolean
) {
    override fun toString(): String =
        "Characteristics(cameraId=$cameraId, lensPosition=$lensPosition, cameraOrientation=$cameraOrientation, isMirrored=$isMirrored)"
}
