package my.beeline.hub.ui.seb.add_users

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

/**
 * Header of the add-user screen; the form hides its toolbar while the keyboard is open.
 */
class SebAddUserHeader : Fragment() {

    fun changeToolbarVisibility(isVisible: Boolean) {
        view?.isVisible = isVisible
    }
}
