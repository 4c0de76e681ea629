/*
 * Callback that ignores its string argument and returns null.
 */
package newchat

val NO_OP_CALLBACKS = { _: String -> null }
