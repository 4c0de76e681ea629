package ui.view

import android.view.ViewParent

/**
 * Returns null at the top of the hierarchy, which ends any upward walk.
 */
internal object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }
}
