/*
 * Street record with an id and a name, both having defaults.
 */
package weldetec.model

data class WeldeTecStreet(
    val id: Int = 0,
    val name: String = ""
)
