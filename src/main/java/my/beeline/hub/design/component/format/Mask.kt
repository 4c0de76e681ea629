/*
 * Describes an input mask whose slotChar positions take input characters; clearFormat defaults to
 * identity and condition to always-true.
 */
package my.beeline.hub.design.component.format

class Mask(
    val maskString: String,
    val clearFormat: (String) -> String = { it },
    val condition: (String) -> Boolean = { true },
    val slotChar: Char = '#'
) {
    /**
     * Количество слотов для размещения текста/символов.
     */
    val slotCount: Int = maskString.count { it == slotChar }
}
