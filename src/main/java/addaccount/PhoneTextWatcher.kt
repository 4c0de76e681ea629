package addaccount

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import my.beeline.hub.databinding.FragmentAddAccountBinding
import my.beeline.hub.utils.isValidLogin
import my.beeline.hub.utils.isValidPhone

/**
 * Watches the add-account phone field: a valid login or phone shows the name form and hides the
 * contacts; any other text hides the form and filters the contacts by what was typed (as the
 * settings version of this screen does).
 */
class PhoneTextWatcher(
    private val binding: FragmentAddAccountBinding,
    private val fragment: AddAccountFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        // The filter runs in both cases, so the list is already narrowed if the input becomes
        // invalid again.
        fragment.adapter?.filter?.filter(text.trim())
        if (text.isValidLogin() || text.isValidPhone()) {
            binding.mainBlock.visibility = View.VISIBLE
            binding.footerBlock.visibility = View.VISIBLE
            binding.rvContacts.visibility = View.GONE
            binding.blockRequestContacts.root.visibility = View.GONE
        } else {
            binding.mainBlock.visibility = View.GONE
            binding.footerBlock.visibility = View.GONE
            // The contacts list or the access request comes back according to the permission.
            fragment.updateContactsPermissionViews()
        }
    }
}
