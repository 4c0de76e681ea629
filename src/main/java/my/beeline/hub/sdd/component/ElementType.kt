/*
 * Sealed element kinds, each carrying a name; PinCode's name is CODE.
 */
package my.beeline.hub.sdd.component

sealed class ElementType(val name: String) {
    object PinCode : ElementType("CODE")
}
