/*
 * Holds a status for each password rule (Latin letters, upper case, lower case, digit, length),
 * each starting as EMPTY, plus a check that every letter is ASCII Latin.
 */
package weldetec.changepassword

data class WeldeTecPasswordValidation(
  val latin: ValidationState = ValidationState.EMPTY,
  val oneUpperCase: ValidationState = ValidationState.EMPTY,
  val oneLowerCase: ValidationState = ValidationState.EMPTY,
  val oneDigit: ValidationState = ValidationState.EMPTY,
  val length: ValidationState = ValidationState.EMPTY,
) {
  enum class ValidationState { VALID, INVALID, EMPTY }

  companion object {
    fun isLatin(str: String): Boolean {
      // Digits and symbols are ignored, and a string with no letters, such as "123", returns
      // false.
      val lettersOnly = str.filter { it.isLetter() }
      if (lettersOnly.isEmpty()) {
        return false
      }
      lettersOnly.forEach {
        // Any other letter, such as 'é', fails at once.
        when (it) {
          in 'a'..'z' -> {}
          in 'A'..'Z' -> {}
          else -> return false
        }
      }
      return true
    }
  }
}
