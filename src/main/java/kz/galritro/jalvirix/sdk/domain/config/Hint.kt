/*
 * Hint codes whose constant names are the exact serialized strings; matching is case-sensitive.
 */
package kz.galritro.jalvirix.sdk.domain.config

import kotlinx.serialization.Serializable

@Serializable(with = HintSerializer::class)
enum class Hint {
    noHint, noFace, badLight,

    closer, away, closerToCenter, targetLeft, targetRight, targetCenter, sessionSuccess,
    sessionFailure, sessionError, waitForProcessing,

    faceMask, obstacle, tooBright, tooDark,

    /**
     * Catch-all for strings that name no other constant.
     */
    UnknownCommand,;

    companion object {
        fun fromString(value: String): Hint {
            return try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                UnknownCommand
            }
        }
    }

}
