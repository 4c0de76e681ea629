/*
 * Collects a new password twice for account recovery, feeding both entries to
 * RestorePasswordViewModel as the user types and when Save is tapped, and renders what the view
 * model reports. Account and token come in through the arguments bundle built by getInstance and
 * reach the view model in onAttach, before any view exists. Text watchers and the button supply
 * input, while LiveData observers and a flow collector drive the progress overlay, field errors
 * and a five-row requirement checklist. The binding exists only between onCreateView and
 * onDestroyView, so callbacks reach the views through it with null checks.
 */
package my.beeline.hub.ui.auth.forgot_password.restore

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.R
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentRestorePasswordBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePasswordFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no reference to a
     * destroyed view hierarchy; most callbacks use binding?. and simply do nothing when it is
     * null.
     */
    internal var binding: FragmentRestorePasswordBinding? = null
    private val viewModel: RestorePasswordViewModel by viewModel()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Loaded in onAttach and read by setCheckStatues, so checklist updates depend on attach having
     * run first; the !! throws if a drawable resource cannot be resolved.
     */
    private lateinit var iconChecked: Drawable
    private lateinit var iconNotChecked: Drawable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        iconChecked = ContextCompat.getDrawable(context, R.drawable.ic_checked_green)!!
        iconNotChecked = ContextCompat.getDrawable(context, R.drawable.ic_not_checked_green)!!

        // Absent arguments become empty strings, so init always gets non-null values; the keys
        // must match the ones written in getInstance.
        val account = arguments?.getString("PARAM_ACCOUNT") ?: ""
        val token = arguments?.getString("PARAM_TOKEN") ?: ""

        viewModel.init(account, token)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestorePasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit clears both field errors and re-runs confirmPassword with the current
                // text of both fields, so the checklist and the match state follow whichever field
                // changed.
                override fun afterTextChanged(s: Editable?) {
                    hideEmptyError()
                    val newPassword = s?.toString()?.trim() ?: ""
                    val repeatedPassword = binding.etRepeatedPassword.text?.toString() ?: ""
                    viewModel.confirmPassword(newPassword, repeatedPassword)
                }
            })

            binding.etRepeatedPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    hideEmptyError()
                    // Same recomputation as the first watcher, triggered from the repeated field
                    // and reading the other field's current text.
                    val newPassword = binding.etPassword.text?.toString()?.trim() ?: ""
                    val repeatedPassword = s?.toString()?.trim() ?: ""
                    viewModel.confirmPassword(newPassword, repeatedPassword)
                }
            })

            binding.btnSave.setOnClickListener {
                // Both values are trimmed before saving, so "  Abc12345 " is sent as "Abc12345".
                val newPassword = binding.etPassword.text?.toString()?.trim() ?: ""
                val repeatedPassword = binding.etRepeatedPassword.text?.toString()?.trim() ?: ""
                viewModel.save(newPassword, repeatedPassword)
            }

            // localization
            binding.etlPassword.hint = localizationManager.getString("new_password")
            binding.etlRepeatedPassword.hint = localizationManager.getString("new_password")
            binding.btnSave.text = localizationManager.getString("continue")
            binding.tvLatin.text = localizationManager.getString("ios.fttb.reset_password.check_latin")
            binding.tvUppercase.text = localizationManager.getString("ios.fttb.reset_password.minimum_one_capital")
            binding.tvLowercase.text = localizationManager.getString("ios.fttb.reset_password.minimum_one_lowercase")
            binding.tvDigit.text = localizationManager.getString("ios.fttb.reset_password.minimum_one_digit")
            binding.tvSymbol.text = localizationManager.getString("ios.fttb.reset_password.minimum_eight_characters")
        }

        // observers
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { exceptionHandler.handle(requireContext(), it) }
        }
        // peekContent reads the value even if already handled, so a redelivered status after view
        // recreation re-applies the overlay and button state; errorLiveData above uses
        // getContentIfNotHandled, so each error is shown only once.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { event ->
            val loading = event.peekContent() == Status.LOADING
            binding?.apply {
                flProgress.visibility = if (loading) View.VISIBLE else View.GONE
                btnSave.isEnabled = !loading
            }
        }
        // Only PassNotEqualsError sets a message; any other value returns from the observer and
        // leaves the current error as it is, and hideEmptyError clears it on the next edit.
        viewModel.passError.observe(viewLifecycleOwner){
            binding?.apply {
                etlRepeatedPassword.error = localizationManager.getString(
                    when (it.peekContent()) {
                        RestorePasswordViewModel.PassError.PassNotEqualsError -> "ios.repeat_password_not_same"
                        else -> return@observe
                    }
                )
            }
        }

        // Runs in the fragment's lifecycleScope and is suspended while the fragment is below
        // STARTED; each emission carries five booleans that map one-to-one onto the five checklist
        // rows.
        lifecycleScope.launchWhenStarted {
            viewModel.checkListError.collect {
                setCheckStatues(binding!!.tvLatin, it.latin)
                setCheckStatues(binding!!.tvUppercase, it.upperCase)
                setCheckStatues(binding!!.tvLowercase, it.lowerCase)
                setCheckStatues(binding!!.tvDigit, it.digit)
                setCheckStatues(binding!!.tvSymbol, it.symbol)
            }
        }
    }

    private fun hideEmptyError() = binding?.run {
        etlPassword.error = null
        etlRepeatedPassword.error = null
    }

    // A fulfilled requirement is struck through and marked with the checked icon
    private fun setCheckStatues(
        textView: TextView,
        isConfirmed: Boolean
    ) {
        // Clearing uses AND with the inverted flag so other paint flags survive, and setting uses
        // OR, so repeating the same status leaves the row unchanged.
        when (isConfirmed) {
            true -> {
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                textView.setCompoundDrawablesWithIntrinsicBounds(iconChecked, null, null, null)
            }
            false -> {
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                textView.setCompoundDrawablesWithIntrinsicBounds(iconNotChecked, null, null, null)
            }
        }
    }

    companion object {

        /**
         * Builds the only arguments onAttach reads; an instance created without this factory
         * reaches init with two empty strings.
         */
        fun getInstance(account: String, token: String) = RestorePasswordFragment().apply {
            arguments = Bundle().apply {
                putString("PARAM_ACCOUNT", account)
                putString("PARAM_TOKEN", token)
            }
        }
    }
}
