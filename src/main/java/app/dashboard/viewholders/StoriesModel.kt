/*
 * Wraps a list of stories as a display item whose equality and hash code depend only on the list
 * contents, so two models holding equal lists compare equal.
 */
package app.dashboard.viewholders

import app.display.DisplayItem

class StoriesModel(public val stories: ArrayList<Any>) : DisplayItem() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    return other is StoriesModel && stories == other.stories
  }

  override fun hashCode(): Int {
    return stories.hashCode()
  }

  override fun toString(): String {
    return "StoriesModel(stories=$stories)"
  }
}
