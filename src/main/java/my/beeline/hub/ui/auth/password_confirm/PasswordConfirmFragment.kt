/*
 * Password entry screen for an account: account and email are read from the fragment arguments,
 * the view is built and handed to the view model, and four LiveData streams drive what happens
 * next. Tapping continue sends the typed password through btnClicked, and loginResource then
 * either opens PIN creation or marks the field with an error. Tapping forgot password asks for
 * account info, and restoreWayResponse opens a bottom sheet with restore options.
 * resourceLinkAccount success writes the sub-account to preferences and replaces the screen with
 * the main screen.
 */
package my.beeline.hub.ui.auth.password_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import my.beeline.hub.R
import my.beeline.hub.analytics.PasswordConfirmAnalytics
import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentPasswordConfirmBinding
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.ui.auth.forgot_password.RestoreWayBottomSheet
import my.beeline.hub.ui.auth.pin.PinDetailActivity
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.DeviceUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordConfirmFragment : BaseFragment() {
    internal val viewModel: PasswordConfirmViewModel by viewModel()


    internal val preferences: Preferences by inject()

    private val analytics: PasswordConfirmAnalytics by inject()


    var binding: FragmentPasswordConfirmBinding by autoCleaned()
        private set

    internal val exceptionHandler: ExceptionHandler by inject()

    /**
     * Stays empty when the argument is missing, and is then passed as is to init, getAccountInfo
     * and the restore sheet.
     */
    internal var account: String = ""
    private var email: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            account = it.getString("account") ?: ""
            email = it.getString("email") ?: ""
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasswordConfirmBinding.inflate(inflater, container, false)
        // This runs after onCreate has filled account and email, and again on every view
        // recreation.
        viewModel.init(account, email)

        setupView()
        setupObservers()

        analytics.reportCurrentScreen()


        return binding.root
    }


    private fun setupView() {
        binding.etlPassword.hint = localizationManager.getString("hint_password_fttb")
        binding.tvForgotPassword.text = localizationManager.getString("forgot_password")
        binding.btnContinue.text = localizationManager.getString("action_continue")

        binding.etPassword.requestFocus()
        binding.tvForgotPassword.setOnClickListener {
            viewModel.getAccountInfo(account)
        }
        binding.btnContinue.setOnClickListener {
            // The raw text goes through unchanged, including an empty string.
            viewModel.btnClicked(binding.etPassword.text.toString())
        }
    }


    private fun setupObservers() {
        viewModel.loginResource.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.progressFrameLayout.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // With null data no PIN screen opens, but the spinner is still hidden below.
                    it.data?.let {
                        startActivity(PinDetailActivity.getIntent(requireContext(), PinScreenArgs(PinType.CREATE)))
                    }
                    binding.progressFrameLayout.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressFrameLayout.visibility = View.GONE
                    // Both known API exception types show their responseError message on the
                    // field, or clear it to an empty error when there is none; any other exception
                    // goes to the shared handler.
                    when (it.exception) {
                        is ApiException -> {
                            binding.etlPassword.error =
                                it.exception.responseError?.message ?: ""
                        }
                        is SessionExpiredException -> {
                            binding.etlPassword.error =
                                it.exception.responseError?.message ?: ""
                        }
                        else -> {
                            it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
                        }
                    }
                    // The shake and vibration run after every error branch, whatever the exception
                    // type.
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
                    binding.etPassword.startAnimation(animation)
                    context?.let { DeviceUtils.vibrate(it) }
                }
            }
        }
        viewModel.resourceLinkAccount.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    binding.progressFrameLayout.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding.progressFrameLayout.visibility = View.GONE
                    // The sub-account is saved and the cached dashboard cleared before the main
                    // screen replaces this one, so that screen reads the new values.
                    preferences.subAccount = account
                    preferences.dashboard = null
                    router.replace(MainScreen())
                }
                Status.ERROR -> {
                    binding.progressFrameLayout.visibility = View.GONE

                    // A null exception leaves only the spinner hidden, with no message.
                    it.exception?.let { e -> exceptionHandler.handle(requireContext(), e) }
                }
            }
        }

        viewModel.restoreWayResponse.observe(viewLifecycleOwner) {
            // The sheet opens only when getContentIfNotHandled yields content, not on every
            // emission.
            it.getContentIfNotHandled()?.let { info -> showRestorePasswordVariants(info) }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { e -> exceptionHandler.handle(requireContext(), e) }
        }
    }

    private fun showRestorePasswordVariants(info: AccountInfo) {
        RestoreWayBottomSheet.newInstance(account, info)
            .show(childFragmentManager, "RestoreWayBottomSheet")
    }

    companion object {
        fun getInstance(account: String, name: String) =
            PasswordConfirmFragment().apply {
                // The name parameter is stored under the "email" key, which onCreate reads back
                // into email.
                Bundle().apply {
                    putString("account", account)
                    putString("email", name)
                    // Inside the Bundle apply, this is the bundle, while arguments resolves to the
                    // fragment, so the bundle becomes the fragment's arguments.
                    arguments = this
                }
            }
    }
}
