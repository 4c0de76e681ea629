/*
 * House record with an id, a name and a street name, each defaulted.
 */
package weldetec.model

data class WeldeTecHouse(
    val id: Int = 0,
    val name: String = "",
    val streetName: String = ""
)
