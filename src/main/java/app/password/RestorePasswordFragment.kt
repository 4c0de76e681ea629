/*
 * Shows a form for setting a new password and ticks off each password rule as it is met. onAttach
 * copies the account and token arguments into the view model, and onCreateView inflates the
 * binding. onViewCreated then wires the two inputs and the continue button, fills in translated
 * labels and routes the view model's error, status and result events to userSession. A collector
 * on checkListFlow enables the button and updates each rule row. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.password

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding2.RestorePasswordBinding
import app.lifecycle3.ErrorReporter
import localization.Translator
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePasswordFragment : Fragment() {
    /**
     * Null outside the view's lifetime, so the flow collector checks it and skips an emission
     * instead of touching views.
     */
    internal var binding: RestorePasswordBinding? = null

    private val localization by inject<Translator>()

    private val viewModel by viewModel<RestorePasswordViewModel>()

    private val userSession by inject<ErrorReporter>()

    /**
     * Both icons are loaded in onAttach because a Context is needed, and updateStrikeIcon reads
     * them later, so it must never run before attach.
     */
    private lateinit var iconChecked: Drawable
    private lateinit var iconNotChecked: Drawable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The `!!` throws if a drawable cannot be resolved.
        iconChecked = context.getDrawable(R.drawable.ic_checked)!!
        iconNotChecked = context.getDrawable(R.drawable.ic_not_checked)!!

        // A missing bundle or key becomes an empty string rather than null; the value under
        // "PARAM_TOKEN" is stored as the view model's email.
        val login = arguments?.getString("PARAM_ACCOUNT").orEmpty()
        val email = arguments?.getString("PARAM_TOKEN").orEmpty()

        viewModel.login = login
        viewModel.email = email
    }

    /**
     * The binding is stored before the root is returned, so onViewCreated finds it set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = RestorePasswordBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // `binding!!` holds here because onCreateView has just set the binding.
        binding?.newPasswordInput?.addTextChangedListener(PasswordTextWatcher(this, binding!!))
        binding?.confirmPasswordInput?.addTextChangedListener(ConfirmTextWatcher(this, binding!!))

        binding?.continueButton?.setOnClickListener(RegisterClickListener(this, binding!!))

        binding?.newPasswordLayout?.hint = localization.translate("new_password")
        binding?.confirmPasswordLayout?.hint = localization.translate("new_password")
        binding?.continueButton?.text = localization.translate("continue")
        binding?.latinView?.text = localization.translate("ios.fttb.reset_password.check_latin")
        binding?.upperCaseView?.text = localization.translate("ios.fttb.reset_password.minimum_one_capital")
        binding?.lowerCaseView?.text = localization.translate("ios.fttb.reset_password.minimum_one_lowercase")
        binding?.digitView?.text = localization.translate("ios.fttb.reset_password.minimum_one_digit")
        binding?.lengthView?.text = localization.translate("ios.fttb.reset_password.minimum_eight_characters")

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { userSession.dispatchError(this, it) }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { userSession.showProgress(this, it) }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { userSession.showToast(this, it) }

        // launchWhenStarted suspends collection whenever the fragment drops below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.checkListFlow.collect {
                (binding ?: return@collect).apply {
                    // The button is enabled only when all five flags are true, so a list with only
                    // symbol false keeps it disabled.
                    continueButton.isEnabled =
                        it.latin &&
                                it.upperCase &&
                                it.lowerCase &&
                                it.digit &&
                                it.symbol

                    latinView.updateStrikeIcon(it.latin)

                    upperCaseView.updateStrikeIcon(it.upperCase)

                    lowerCaseView.updateStrikeIcon(it.lowerCase)

                    digitView.updateStrikeIcon(it.digit)

                    lengthView.updateStrikeIcon(it.symbol)
                }
            }
        }
    }

    /**
     * Setting ORs the strike-through flag in, and clearing ANDs with its inverse, so other paint
     * flags survive; the icon is placed at the left.
     */
    private fun TextView.updateStrikeIcon(
        checked: Boolean
    ) = if (checked) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setCompoundDrawablesWithIntrinsicBounds(iconChecked, null, null, null)
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        setCompoundDrawablesWithIntrinsicBounds(iconNotChecked, null, null, null)
    }
}
