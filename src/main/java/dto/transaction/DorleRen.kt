/*
 * Pairs an untyped notification list with a section group, both defaulting to null.
 */
package dto.transaction

data class DorleRen(
    val notifications: ArrayList<*>? = null,
    val sections: DorleRenSection? = null
)
