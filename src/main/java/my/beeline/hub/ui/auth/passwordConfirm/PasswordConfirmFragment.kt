/*
 * Builds the password-confirmation screen. newInstance packs account and email into arguments,
 * onCreate reads them back into phone and email, and onCreateView inflates the binding, copies
 * those values into the view model and sets localized texts. Clicks and four view-model streams go
 * to shared handler objects, each built with an index and this fragment. Observers are bound to
 * viewLifecycleOwner.
 */
package my.beeline.hub.ui.auth.passwordConfirm

import app.callbacks5.MultiActionCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks2.CaseDispatchFunction
import app.callbacks2.ResultDispatchHandler
import confirm.ContinueClickListener
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import extensions.viewLifecycle
import handlers.IndexedCallback
import app.haptics.Haptics
import app.lifecycle3.ErrorReporter
import app.favorites.ClickHandler
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentPasswordConfirmBinding
import app.pin.create.ScreenProvider
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.LoginPasswordScreen

class PasswordConfirmFragment : Fragment() {

    companion object {
        /**
         * The keys "account" and "email" must match the ones onCreate reads back.
         */
        fun newInstance(account: String, email: String): PasswordConfirmFragment =
            PasswordConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString("account", account)
                    putString("email", email)
                }
            }
    }

    val viewModel by viewModel<PasswordConfirmViewModel>()
    val preferences by inject<Preferences>()
    private val accountRepository by inject<LoginPasswordScreen>()
    var binding: FragmentPasswordConfirmBinding by viewLifecycle()
    val networkClient by inject<ErrorReporter>()
    private val localization by inject<Translator>()
    private val appConfig by inject<Haptics>()
    internal val dispatcher by inject<Router>()
    private val navigator by inject<ScreenProvider>()
    /**
     * Filled from arguments in onCreate; stays empty if the arguments or a key are missing.
     */
    var phone: String = ""
    var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phone = it.getString("account")?: ""
            email = it.getString("email")?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordConfirmBinding.inflate(inflater, container, false)

        with(viewModel) {
            // The qualified this is needed: inside with(viewModel), a bare phone would resolve to
            // the view model's own property and assign it to itself.
            phone = this@PasswordConfirmFragment.phone
            name = email
            with(binding) {
                etlPassword.hint = localization.getString("hint_password_fttb")
                tvForgotPassword.text = localization.getString("forgot_password")
                btnContinue.text = localization.getString("action_continue")
                etPassword.requestFocus()
                tvForgotPassword.setOnClickListener(ClickHandler(3, this@PasswordConfirmFragment))
                btnContinue.setOnClickListener(ContinueClickListener(binding, this@PasswordConfirmFragment))
                // Shared handlers pick their action by the index passed first
                state.observe(viewLifecycleOwner, MultiActionCallback(4, this@PasswordConfirmFragment))
                navigation.observe(viewLifecycleOwner, CaseDispatchFunction(5, this@PasswordConfirmFragment))
                // Index values repeat across different handler classes: 4 for state and
                // errorMessage, 5 for navigation and result. Before changing a number, check it
                // against the class it is passed to.
                errorMessage.observe(viewLifecycleOwner, IndexedCallback(4, this@PasswordConfirmFragment))
                result.observe(viewLifecycleOwner, ResultDispatchHandler(5, this@PasswordConfirmFragment))
                // Runs each time the view is created, after all four observers are registered.
                accountRepository.send()
            }
        }
        return binding.root
    }
}
