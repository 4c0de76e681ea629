/*
 * Events from the face-photo step: an error with an optional message, a progress on/off flag, or a
 * result with an optional message screen.
 */
package my.beeline.selfservice.ui.face

import androidx.annotation.Keep

import my.beeline.hub.data.models.selfservice.MessageScreen

@Keep
sealed class FacePhotoEvent {
    data class Error(val message: String?): FacePhotoEvent()
    data class Progress(val inProgress:Boolean): FacePhotoEvent()
    data class Result(val screen: MessageScreen?): FacePhotoEvent()
}
