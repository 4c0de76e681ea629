/*
 * Forwards raw orientation degrees to the orientationChanged callback, only while the device can
 * detect orientation.
 */
package orientation

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(context: Context) : OrientationEventListener(context) {

	lateinit var orientationChanged: (Int) -> Unit

	override fun onOrientationChanged(orientation: Int) {
		if (!canDetectOrientation()) return

		orientationChanged(orientation)
	}
}
