package chat.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chat.model2.ChatItem
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel
import my.beeline.hub.ui.common.base.BaseViewModel as BaseViewModel3
import my.beeline.hub.utils.Event
import app.services.WordPredictor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.repository.core.chat.ChatRepository
import java.util.Calendar

class ChatMessagesViewModel(
    val repository: ChatRepository,
    internal val wordPredictor: WordPredictor
) : BaseViewModel3() {

    /**
     * The pending prediction request; each new text cancels it (getPredictWords).
     */
    private var job: Job? = null
    val deliveryStatuses = repository.getDeliveryStatuses().asLiveData()

    val connectionState = repository.openConnectionFlow().asLiveData()

    /**
     * Newest first; the list is rebuilt in place and the same instance is posted each time.
     */
    internal val messages = ArrayList<ChatItem>()
    internal val messagesLive = MutableLiveData<List<ChatItem>>()
    val messagesView: LiveData<List<ChatItem>> = messagesLive

    internal val eventsLive = MutableLiveData<Event<String>>()
    val events: LiveData<Event<String>> = eventsLive

    internal val predictWordsLive = MutableLiveData<List<PredictWord>>()
    val predictWords: LiveData<List<PredictWord>> = predictWordsLive

    internal val channel = MutableSharedFlow<Any>()
    val stateFlow = channel.asSharedFlow()

    init {
        viewModelScope.launch {
            val messages = repository.getMessages()
            messages.collect(MessagesCollector(this@ChatMessagesViewModel))
        }
    }

    /**
     * Predictions for the typed text (PredictWordsLoader): only the newest text counts, so each
     * call cancels the pending request.
     */
    fun getPredictWords(text: String) {
        job?.cancel()
        job = viewModelScope.launch { PredictWordsLoader(this@ChatMessagesViewModel, text)() }
    }

    /**
     * Lists the user's message and sends it to the chat server (SendMessageHandler).
     */
    fun sendMessage(text: String) {
        viewModelScope.launch { SendMessageHandler(this@ChatMessagesViewModel, text)() }
    }

    /**
     * Reports a tapped link to the chat server and posts the url to events (SendUrlClickHandler).
     */
    fun sendUrlClick(url: String) {
        viewModelScope.launch { SendUrlClickHandler(this@ChatMessagesViewModel, url)() }
    }

    /**
     * Sends a tapped action button (SendActionHandler): the button's name is listed as the user's
     * message, then the button, schema and step ids go to the chat server.
     */
    fun sendAction(buttonId: String, schemaId: String, stepId: String, actionName: String) {
        viewModelScope.launch {
            SendActionHandler(this@ChatMessagesViewModel, actionName, buttonId, schemaId, stepId)()
        }
    }

    class MessagesCollector(private val viewModel: ChatMessagesViewModel) :
        FlowCollector<List<MessageModel>> {
        /**
         * Each incoming message is inserted at the front, then flags and date headers are
         * recomputed per item, so a batch of n posts n times.
         */
        override suspend fun emit(value: List<MessageModel>) {
            for (item in value) {
                viewModel.messages.add(0, item)
                resetMessageFlags(viewModel)
                regroupByDate(viewModel)
                // The mutable list itself is posted; observers must copy it before diffing against
                // later updates.
                viewModel.messagesLive.postValue(viewModel.messages)
            }
        }

        companion object {
            // Only the newest message keeps its action buttons
            internal fun resetMessageFlags(viewModel: ChatMessagesViewModel) {
                var index = 0
                for (item in viewModel.messages) {
                    val i = index++
                    if (i < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }
                    if (i != 0 && item is MessageModel) {
                        val message = item as MessageModel
                        message.actions = ArrayList()
                    }
                }
            }

            // Rebuilds the list from messages only, inserting a date item after each day's messages
            internal fun regroupByDate(viewModel: ChatMessagesViewModel) {
                val chatItems = ArrayList<ChatItem>()
                var lastDateModified: Calendar? = null
                val chatItems1 = viewModel.messages
                for (chatItem in chatItems1) {
                    if (chatItem !is MessageModel) {
                        continue
                    }
                    val dateModified = Calendar.getInstance()
                    dateModified.timeInMillis = chatItem.created.time
                    val lastDate = lastDateModified
                    if (lastDate != null) {
                        val todayDate = dateModified.get(Calendar.DAY_OF_YEAR)
                        val lastDateVal = lastDate.get(Calendar.DAY_OF_YEAR)
                        // Compares the year and the day of year, so the same date in different
                        // years counts as two days.
                        if (todayDate != lastDateVal ||
                            dateModified.get(Calendar.YEAR) != lastDate.get(Calendar.YEAR)
                        ) {
                            val lastDate1 = lastDateModified
                            if (lastDate1 != null) {
                                val date = lastDate1.time
                                if (date != null) {
                                    // The header takes the previous message's time; in a
                                    // newest-first list it follows that day's messages, landing
                                    // above them when the list is shown reversed.
                                    val model = DateChatModel(date)
                                    chatItems.add(model)
                                }
                            }
                        }
                    }
                    chatItems.add(chatItem)
                    lastDateModified = dateModified
                }
                val lastDate2 = lastDateModified
                // The last group, the oldest day, also gets a header; an empty list gets none.
                if (lastDate2 != null) {
                    val date = lastDate2.time
                    if (date != null) {
                        val model = DateChatModel(date)
                        chatItems.add(model)
                    }
                }
                // Replaces the contents in place, so the messages list keeps its identity.
                chatItems1.clear()
                chatItems1.addAll(chatItems)
            }
        }
    }
}
