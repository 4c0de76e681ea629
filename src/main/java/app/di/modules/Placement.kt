/*
 * Two placement variants with horizontal alignments. Attached's expandedAlignment defaults to its
 * minimizedAlignment, so setting one sets both.
 */
package app.di.modules

import androidx.compose.ui.Alignment

sealed class Placement {
  data class Above(val alignment: Alignment.Horizontal = Alignment.Start) : Placement()

  data class Attached(
    val alwaysMinimize: Boolean = false,
    val minimizedAlignment: Alignment.Horizontal = Alignment.Start,
    val expandedAlignment: Alignment.Horizontal = minimizedAlignment,
  ) : Placement()
}
