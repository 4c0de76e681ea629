/*
 * Function that ignores its argument and always returns null.
 */
package app.b2b.description

internal object NoOpLambda : Function1<Any?, Any?> {
  public override fun invoke(input: Any?): Any? {
    return null
  }
}
