package app.model.problem

/**
 * Problem states; [MassProblem] carries the extra gift type.
 */
sealed class Problem {
  object NoProblem : Problem()

  /**
   * extraGiftType defaults to Sentinel.Default when no type is given.
   */
  data class MassProblem(
    val extraGiftType: Sentinel = Sentinel.Default.instance
  ) : Problem()

  object OtherProblem : Problem()

  object ErrorProblem : Problem()
}
