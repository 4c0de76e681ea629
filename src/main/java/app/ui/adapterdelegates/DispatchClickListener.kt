/*
 * Routes clicks through one listener: the id picks a branch, and target is cast to the type that
 * branch expects, so an id paired with the wrong target throws ClassCastException on click. Id 0
 * runs a cancel callback, 1 toggles a camera screen's mirroring and lens, 2 forwards to a
 * fragment's toolbar-cancel handler, and any other id invokes target as a CompleteUpdateFunction.
 */
package app.ui.adapterdelegates

import android.view.View
import accountdialog.IndexedLookup
import io.fotoapparat.selector.LensPosition
import app.camera4.ConfigureCameraTask
import app.devicedata.CompleteUpdateFunction
import cameraactions.Action
import camerascreen.CameraScreen
import camerasettings.CameraSettings
import my.beeline.selfservice.ui.new_.welrenor.CSAOrderContentFragmentOld

class DispatchClickListener(@JvmField val id: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> (target as CancelViewHolder.CancelModel).onClick.invoke()
            1 -> {
                // Toggle the flag and switch the camera to the matching lens.
                val screen = target as CameraScreen
                val wasMirrored = screen.mirrored
                screen.mirrored = !wasMirrored
                val controller = screen.frameSource
                // With no frameSource, only the flag changes.
                if (controller != null) {
                    // Going from unmirrored to mirrored selects the front lens, and the reverse
                    // selects the back.
                    val lookup = if (!wasMirrored) IndexedLookup(3, LensPosition.Front) else IndexedLookup(3, LensPosition.Back)
                    val settings = CameraSettings()
                    controller.currentJob.cancel()
                    controller.dispatcher.dispatch(Action.Task(ConfigureCameraTask(controller, lookup, settings), true))
                }
            }
            2 -> CSAOrderContentFragmentOld.onToolbarCancelClick(target as CSAOrderContentFragmentOld, v)
            else -> (target as CompleteUpdateFunction).invoke()
        }
    }
}
