/*
 * Immutable pair of device and screen orientations; either may be null.
 */
package orientation

data class OrientationState(
		val deviceOrientation: CameraOrientation?,
		val screenOrientation: CameraOrientation?
)
