/*
 * Defines one numbered, localized step of the instruction sheet.
 */
package my.beeline.hub.ui.weldetec.telbera

data class TelbeRaInstruction(val step: Int, val description: String)
