/*
 * Hosts the chat screen. It observes the view model's chat token and shows the progress layout
 * while loading and the error layout on failure. On success it adds a ChatFragment2 into
 * chatContainer, passing along the optional message from its own "ARGS". binding.button asks the
 * view model to refresh the token, so a retry flows back through the same observer.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.FragmentChatContainerBinding
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class ChatFragment : Fragment() {

    internal var binding: FragmentChatContainerBinding by autoCleaned()
    /**
     * requireArguments() throws if the fragment was created without a bundle. A bundle lacking
     * "ARGS" gives null here, and the child then receives a null message.
     */
    private val deferred by lazy {
        requireArguments().getParcelable<ChatContainerFragmentArgs>("ARGS")
    }
    private val viewModel by inject<ChatContainerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view returned by onCreateView instead of inflating the layout a second time.
        binding = FragmentChatContainerBinding.bind(view)

        // Switches between the loading and error views as the chat state changes
        viewModel.getChatToken.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.progressLayout.isVisible = true
                    binding.errorLayout.isVisible = false
                }
                Status.SUCCESS -> {
                    binding.progressLayout.isVisible = false
                    binding.errorLayout.isVisible = false
                    // The token is stored: the message list opens its socket with it, once.
                    if (childFragmentManager.findFragmentById(R.id.chatContainer) == null) {
                        childFragmentManager.beginTransaction().add(R.id.chatContainer, ChatFragment2().apply {
                            arguments = bundleOf("ARGS" to ChatFragmentArgs(deferred?.message))
                        }).commit()
                    }
                }
                Status.ERROR -> {
                    binding.progressLayout.isVisible = false
                    binding.errorLayout.isVisible = true
                }
                else -> Unit
            }
        }

        // "Try again" asks for a fresh token; its result re-enters the observer above.
        binding.button.setOnClickListener { viewModel.refreshToken() }
    }

    companion object
}
