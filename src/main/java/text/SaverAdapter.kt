/*
 * Wraps a restore lambda and a save lambda as a Saver; save passes the scope and value to
 * saveFunction and returns its result.
 */
package text

import saveable.FirstNameLambda
import saveable.Saver

class SaverAdapter(
  val restoreFunction: (Any?) -> Any?,
  val saveFunction: (FirstNameLambda, Any?) -> Any?,
) : Saver<Any, Any> {
  override fun save(scope: FirstNameLambda, value: Any): Any? = saveFunction(scope, value)
}
