/*
 * Picks an operation by kind and casts element and payload to the types that branch needs. A
 * mismatched pair throws ClassCastException, and any kind above 1 takes the last branch.
 */
package accountdialog

class AccountsMapper(
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    override fun invoke(element: Any?): Any? {
        return when (kind) {
            0 -> {
                (payload as List<*>)[(element as Number).toInt()]
                null
            }
            1 -> (element as Kf.A_2).l().q(payload as Hf.k_2)
            else -> {
                y1.x_2.f(element as y1.A_2, payload as String)
                Unit
            }
        }
    }

}
