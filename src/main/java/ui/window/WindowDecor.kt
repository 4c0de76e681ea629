/*
 * Pairs a view with an optional window, creating an edge-to-edge controller only when the window
 * is present.
 */
package ui.window

import android.view.View
import android.view.Window
import ui.view.EdgeToEdgeController

class WindowDecor(val view: View, val window: Window?) {
    val edgeToEdgeHelper = window?.let { EdgeToEdgeController(view, it) }
}
