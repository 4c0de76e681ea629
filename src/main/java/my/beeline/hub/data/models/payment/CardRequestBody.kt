/*
 * Holds a primary flag and a name, and each secondary constructor sets one and leaves the other
 * null.
 */
package my.beeline.hub.data.models.payment

open class CardRequestBody(
    val primary: Boolean?,
    var name: String?
)
{
    constructor(name: String):this(null, name)

    constructor(primary: Boolean):this(primary, null)
}
