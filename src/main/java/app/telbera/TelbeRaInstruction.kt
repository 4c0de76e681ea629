/*
 * Pairs a step number with its description text for instruction lists.
 */
package app.telbera

data class TelbeRaInstruction(val step: Int, val description: String)
