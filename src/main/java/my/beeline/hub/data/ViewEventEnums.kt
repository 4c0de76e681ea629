/*
 * Enum whose only constant is FOCUS_TO_END.
 */
package my.beeline.hub.data

enum class ViewEventEnums {
  FOCUS_TO_END
}
