/*
 * Checks a typed email address, enables submit only for valid text, and reacts to events from
 * AddEmailViewModel. The layout is inflated and bound in onCreateView. onViewCreated then attaches
 * the submit click listener and a text watcher, and starts collecting the view model's events. A
 * ShowResult event navigates to the change-email message screen with its ResultMessage. A Loading
 * event shows or hides the progress bar.
 */
package app.changeemail.message

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.utils.autoCleaned
import kotlinx.coroutines.launch
import my.beeline.hub.feature.settings.impl.R
import my.beeline.hub.settings.databinding.FragmentAddEmailBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEmailFragment : Fragment() {

    /**
     * Set in onCreateView and read by the listeners and the collector below, so it may be used
     * only while the fragment's view exists.
     */
    private var binding: FragmentAddEmailBinding by autoCleaned()

    private val viewModel: AddEmailViewModel by viewModel()
    private val navigator: Router by inject()


    /* ANDROID ACCESSIBLE */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_email,container,false).apply {
            binding = FragmentAddEmailBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setOnClickListener(ViewClickListener(0, this))

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val email = s.toString()

                binding.submitButton.isEnabled =
                    !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }
        })

        // Collection runs in the fragment view's lifecycle scope and stops when that scope is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is AddEmailViewModel.Event.ShowResult -> {
                        // Opens the result screen, passing the event's ResultMessage as it
                        // arrived.
                        navigator.navigate(
                            ChangeEmailMessageFragment.ChangeEmailMessageScreen(
                                it.resultMessage
                            )
                        )
                    }
                    is AddEmailViewModel.Event.Loading -> {
                        // GONE rather than INVISIBLE, so the bar takes no layout space while idle.
                        binding.progressBar.visibility = if (it.isLoading) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }
    }
}
