/*
 * Function object that returns its array argument unchanged; IDENTITY is a shared instance.
 */
package my.beeline.selfservice.domain

class ArrayIdentity : (Array<Any?>) -> Array<Any?> {
    override fun invoke(r: Array<Any?>): Array<Any?> = r

    companion object {
        val IDENTITY = ArrayIdentity()
    }
}
