/*
 * Hosts the chat screen. It observes the chat token from ChatContainerViewModel, and each time a
 * token arrives it builds a new IosChatView wired to a ChatController and places it in the
 * container. Errors go to the activity router's error display, while loading and auth errors
 * change nothing. The refresh button asks the view model for a new token. Arguments come in
 * through newInstance under the ARGS key and supply the issue id.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.FragmentChatContainerBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class ChatContainerFragment : BaseFragment() {

    private val args: ChatContainerFragmentArgs by lazy {
        // Throws if the fragment was created without an ARGS parcelable, so instances should be
        // made through newInstance.
        requireNotNull(requireArguments().getParcelable<ChatContainerFragmentArgs>("ARGS"))
    }

    companion object {
        fun newInstance(args: ChatContainerFragmentArgs): Fragment {
            return ChatContainerFragment().apply {
                arguments = bundleOf(
                    "ARGS" to args
                )
            }
        }
    }

    private val viewModel: ChatContainerViewModel by inject()
    private var binding by autoCleaned<FragmentChatContainerBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is available only after this point, so the observer and click listener are
        // set up below it.
        binding = FragmentChatContainerBinding.bind(view)

        viewModel.getChatToken.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The hosting activity must be both an IView and a NavigationActivity, or
                    // these casts throw. A success with no data hands the controller an empty
                    // token.
                    val chatView = IosChatView(
                        requireActivity(),
                        null,
                        ChatController(
                            activity as IView,
                            (activity as NavigationActivity).externalChatRouter,
                            resource.data?.token ?: "",
                            args.issueId
                        )
                    )

                    // Clearing first means that a later success, for example after a refresh,
                    // replaces the old chat view instead of stacking a second one.
                    binding.chatContainer.removeAllViews()
                    binding.chatContainer.addView(chatView)
                }

                Status.LOADING -> {
                }

                Status.ERROR -> {
                    (activity as NavigationActivity).router.showError(resource.error)
                }

                Status.AUTH_ERROR -> {
                }
            }
        }

        // Refreshing sends the observer through loading and then success or error again.
        binding.btnRefresh.setOnClickListener { viewModel.refreshToken() }
    }
}
