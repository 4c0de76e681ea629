/*
 * Lists the face-capture hints decoded from strings; FaceHintSerializer maps any unrecognized name
 * to UnknownCommand instead of failing.
 */
package serialization2

import kotlinx.serialization.Serializable

@Serializable(with = FaceHintSerializer::class)
enum class FaceHint{
    noHint,
    noFace,
    badLight,
    closer,
    away,
    closerToCenter,
    targetLeft,
    targetRight,
    targetCenter,
    sessionSuccess,
    sessionFailure,
    sessionError,
    waitForProcessing,
    faceMask,
    obstacle,
    tooBright,
    tooDark,
    UnknownCommand;
}
