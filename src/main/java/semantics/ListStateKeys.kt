package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics keys a list sets on its node, so tests can read the items it shows. */
object ListStateKeys {
    val items = SemanticsPropertyKey<List<*>>("items")
}
