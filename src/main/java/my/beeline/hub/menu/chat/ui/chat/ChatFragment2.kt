/*
 * Runs the chat screen: it inflates and binds the layout, links the text input to the send button
 * and to word predictions, and attaches the message and prediction lists to their adapters. It
 * observes the view model's LiveData for messages, predicted words, delivery status, network
 * replies and failed replies, and updates the lists or offers a retry snackbar. Messages go out
 * through the view model from the send button or a tapped prediction, and the input is then
 * cleared. The socket lifecycle starts in onViewCreated and stops in onDestroy, and API errors and
 * scroll requests are collected in coroutines bound to the view.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatservice.ChatService
import com.google.android.material.snackbar.Snackbar
import app.phone.observeLifecycle
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.ChatFragment2Listener
import messages.ChatItemAnimator
import chat.messages.ChatMessageAdapter
import my.beeline.hub.data.models.chat.DeliveryStatus
import chat.messages.PredictWordAdapter
import chat.messages.ScrollStateListener
import my.beeline.hub.menu.chat.R
import my.beeline.hub.menu.chat.databinding.FragmentChatBinding
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.hub.network.chat.ChatWebSocketLifecycle
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.screens3.DeleteNotificationScreen

class ChatFragment2 : Fragment() {
  /**
   * Parsed lazily on first read in onViewCreated; requireArguments throws if the fragment was
   * created without arguments.
   */
  private val navArgs: ChatFragmentArgs by lazy { ChatFragmentArgs.fromBundle(requireArguments()) }

  lateinit var predictWordAdapter: PredictWordAdapter
  /**
   * Built once per fragment instance, so the same adapter and its list are reattached each time
   * the view is recreated.
   */
  val messageAdapter =
    ChatMessageAdapter(this)

  var binding by observeLifecycle<FragmentChatBinding>()
  val chatViewModel: ChatMessagesViewModel by inject()

  private val chatApi: ChatAPI by inject()
  private val webSocketLifecycle: ChatWebSocketLifecycle by lazy { get() }
  private val deleteNotificationScreen: DeleteNotificationScreen by inject()
  private val chatService: ChatService by inject()

  val pendingScrollCount = AtomicInteger(0)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.chat_fragment, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stopped in onDestroy rather than onDestroyView, while startLifecycle runs on every
    // onViewCreated, so a recreated view starts it again on a still-running fragment.
    webSocketLifecycle.stopLifecycle()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must be assigned before the listeners and observers below, since they all read binding.
    binding = FragmentChatBinding.bind(view)

    binding.input.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        if (s?.isEmpty() == true) {
          binding.input.invalidate()
          binding.input.requestFocus()
          binding.input.requestLayout()
        }
        // Enabled for any non-empty text; a null Editable also enables it, because null != true
        // holds.
        binding.btnSend.isEnabled = s?.isEmpty() != true
        if (s != null) {
          // Example: "hi" (2 chars) hides the prediction list, while "hel" (3) asks the view
          // model, whose answer arrives through predictWordResource.
          if (s.length >= PREDICT_WORDS_MIN_INPUT_COUNT) {
            chatViewModel.getPredictWords(s.toString())
          } else {
            binding.predictWords.visibility = View.GONE
          }
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        return
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        return
      }
    })

    // Starts disabled because the watcher only runs on text changes; a prefilled navArgs message
    // later enables it through the watcher.
    binding.btnSend.isEnabled = false
    predictWordAdapter = PredictWordAdapter {
      // A tapped prediction is sent as the whole message, whatever was typed, and clearing the
      // input then hides the predictions through the watcher.
      chatViewModel.sendMessage(it.title)
      binding.input.setText("")
    }
    binding.predictWords.apply {
      layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
      adapter = predictWordAdapter
    }

    binding.messageList.apply {
      layoutManager = LinearLayoutManager(this@ChatFragment2.context, RecyclerView.VERTICAL, true).apply {
        stackFromEnd = true
      }
      adapter = messageAdapter
      itemAnimator = ChatItemAnimator()
      addOnLayoutChangeListener(ChatFragment2Listener(this@ChatFragment2))
      addOnScrollListener(
        ScrollStateListener(
          this@ChatFragment2
        )
      )
    }

    with(chatViewModel) {

      networkReplyIsEmpty.observe(viewLifecycleOwner) {
        // After a retry the flag is set back to false, so the observer runs again but shows
        // nothing.
        if (it == true) {
          Snackbar.make(
            requireView(),
            "При отправке запроса произошла ошибка. Попробуйте еще раз",
            Snackbar.LENGTH_LONG
          ).apply {
            setAction("Отправить еще раз") {
              chatViewModel.resendLastMessage()
              chatViewModel.networkReplyIsEmpty.value = false
            }
          }.show()
        }
      }

      messageResource.observe(viewLifecycleOwner) { messages ->
        messageAdapter.submitList(messages) {
          // Set in the commit callback, so the count changes only after the diff has been applied
          // to the displayed list.
          messageAdapter.messageCount = messages.size
        }
      }

      predictWordResource.observe(viewLifecycleOwner, Observer {
        // Shown only with words for an input of three characters or more.
        binding.predictWords.visibility = if (it.isEmpty() || binding.input.text.length <= 2) View.GONE else View.VISIBLE
        predictWordAdapter.submitList(it)
      })

      // The opened socket starts the dialog when this account has none yet.
      openConnectionResource.observe(viewLifecycleOwner) { startDialog() }

      deliveryStatusResource.observe(viewLifecycleOwner, {
        when (it) {
          is DeliveryStatus -> {
            // Queued on the current looper, so the focus and layout calls run after this observer
            // returns.
            Handler().post {
              binding.input.invalidate()
              binding.input.requestFocus()
              binding.input.requestLayout()
            }
          }
          else -> Unit
        }
      })

      // The reply value is ignored; any emission only refocuses the input and resubmits the
      // current list.
      networkReply.observe(viewLifecycleOwner, FunctionObserver {
        Handler().post { binding.input.requestFocus() }
        messageAdapter.submitList(messageAdapter.currentList) {
          // Just refresh recycler items
        }
      })
    }

    // This scope is tied to the view and stops collecting when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      // Each ErrorResponse from the API flow is passed to the logging collector on the IO
      // dispatcher.
      chatApi.errorFlow().collect(ErrorLogCollector)
    }

    binding.btnSend.setOnClickListener {
      // The text is sent as typed, and whitespace-only input is also sent, since only empty text
      // disables the button.
      chatViewModel.sendMessage(binding.input.text.toString())
      binding.input.text.clear()
    }
    webSocketLifecycle.startLifecycle()
    // setText triggers the watcher, which enables send and, for three or more characters, requests
    // predictions.
    navArgs.message?.let { binding.input.setText(it) }

    // Scroll requests are collected only while the view is at least started.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Each emitted position is posted as a scroll to the message list.
      chatViewModel.scrollFlow.collect(ScrollOnPositionCollector(this@ChatFragment2))
    }
  }

  companion object {
    private const val PREDICT_WORDS_MIN_INPUT_COUNT = 3
  }
}
