/*
 * Keeps device and screen orientation state, replacing the device orientation each time the
 * listener reports new degrees.
 */
package orientation

import android.content.Context
import device.Device
import stack.OrientationStack

class OrientationManager(context: Context, val device: Device) {
	var orientationState: OrientationStack? = null
	val listener = OrientationListener(context)
	var state = OrientationState(
			deviceOrientation = CameraOrientation.Portrait.Default,
			screenOrientation = device.currentOrientation()
	)

	init {
		// State is replaced with a copy, so the screen orientation stays unchanged.
		listener.orientationChanged = { degrees: Int ->
			state = state.copy(deviceOrientation = CameraOrientation.fromDegrees(degrees))
		}
	}
}
