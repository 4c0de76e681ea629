/*
 * Immutable value holding one string, named for a close button.
 */
package norsatix

data class State(val closeButton : String)
