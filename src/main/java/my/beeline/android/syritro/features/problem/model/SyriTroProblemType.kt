/*
 * Closed set of problem kinds: session, router, cable, or a mass problem, which alone carries an
 * ExtraGiftType and defaults to Nothing when none is given.
 */
package my.beeline.android.syritro.features.problem.model

sealed class SyriTroProblemType {

    object SessionProblem : SyriTroProblemType()

    object RouterProblem : SyriTroProblemType()

    object CableProblem : SyriTroProblemType()

    data class MassProblem(val extraGiftType: ExtraGiftType = ExtraGiftType.Nothing) : SyriTroProblemType()
}
