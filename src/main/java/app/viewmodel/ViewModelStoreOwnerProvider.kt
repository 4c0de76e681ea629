package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * A null default lets the read below fall back to the view tree owner when no ancestor provides
 * one.
 */
val viewModelStoreOwnerLocal = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    // Falls back to the owner attached to the current view tree
    return viewModelStoreOwnerLocal.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
