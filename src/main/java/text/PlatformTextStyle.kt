/*
 * Pairs optional span and paragraph platform options with value equality, hashing and a string
 * form. The no-argument constructor leaves spanStyle null and sets paragraphStyle to
 * GenderLambda(0).
 */
package text

class PlatformTextStyle(
  val spanStyle: ChangePasswordScreens?,
  val paragraphStyle: GenderLambda?,
) {
  constructor() : this(null, GenderLambda(0))

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is PlatformTextStyle -> false
    paragraphStyle != other.paragraphStyle -> false
    spanStyle != other.spanStyle -> false
    else -> true
  }

  /**
   * Null fields contribute 0, so a style with both fields null hashes to 0.
   */
  override fun hashCode(): Int = (spanStyle?.hashCode() ?: 0) * 31 + (paragraphStyle?.hashCode() ?: 0)

  override fun toString(): String = "PlatformTextStyle(spanStyle=" + spanStyle + ", paragraphSyle=" + paragraphStyle + ")"
}
