/*
 * Holds the chat screen's state in one newest-first list, messages, which history loading, local
 * sends and the incoming-message collector all edit in place and then publish as a copy through
 * messageResource. After each edit, only the entry at index 0 keeps its actions, and most paths
 * rebuild the day separators from the message entries. Typed text is shown locally before it goes
 * to ChatRepository, and a failed send sets networkReplyIsEmpty so the screen can call
 * resendLastMessage. Separate streams carry debounced word predictions, deeplink events, layout
 * heights, and the repository's connection and delivery statuses.
 */
package my.beeline.hub.menu.chat.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.repository.core.chat.ChatRepository
import my.beeline.hub.interactors.GetPredictWordInteractor
import my.beeline.hub.ui.common.base.BaseViewModel
import app.chat.model2.ChatItem as BaseChatModel
import app.chat.model2.DateChatModel
import app.chat.model2.MessageModel
import my.beeline.hub.utils.Event

class ChatMessagesViewModel(
    val chatRepository: ChatRepository,
    private val predictWordInteractor: GetPredictWordInteractor
) : BaseViewModel() {

    /**
     * Holds the pending prediction request so that a newer query can cancel it before it reaches
     * the interactor.
     */
    private var predictJob: Job? = null

    /**
     * Also exposed as networkReply; both names refer to this same LiveData.
     */
    val deliveryStatusResource = chatRepository.getDeliveryStatuses().asLiveData()

    /** Kept from the model's start (before the screen starts the socket and observes this), so a socket that opens
     * before the screen is started still starts the dialog. */
    val openConnectionResource = chatRepository.openConnectionFlow().shareIn(viewModelScope, SharingStarted.Eagerly, 1).asLiveData()

    /**
     * The newest entry sits at index 0: local sends and incoming messages are inserted there, and
     * history is appended at the end. MessageCollector edits this list directly, and after most
     * edits it holds messages interleaved with DateChatModel separators.
     */
    val messages = arrayListOf<BaseChatModel>()

    /**
     * Posted values are copies of [messages], so observers do not see later
     * in-place changes to it.
     */
    internal val messageData = MutableLiveData<List<BaseChatModel>>()
    val messageResource = messageData as LiveData<List<BaseChatModel>>

    private val deeplinkEvents = MutableLiveData<Event<String>>()
    val deeplinkResource = deeplinkEvents as LiveData<Event<String>>

    private val predictWordData = MutableLiveData<List<PredictWord>>()
    val predictWordResource = predictWordData as LiveData<List<PredictWord>>


    private val layoutChangedFlow = MutableSharedFlow<Int>()
    val layoutChanged = layoutChangedFlow.asSharedFlow()

    /** A changed layout (the keyboard) scrolls the list back to its newest message. */
    val scrollFlow = layoutChanged.map { 0 }

    /** The server's confirmations of the requests sent. */
    val networkReply = deliveryStatusResource

    /** True when a message could not be sent: the screen offers to send it again. */
    val networkReplyIsEmpty = MutableLiveData<Boolean>()

    private var lastMessage: String? = null


    /**
     * Both coroutines start at once, and history loading suspends on the repository, so live
     * messages can be inserted at index 0 first and the history is then appended after them.
     */
    init {
        getMessageHistory()
        viewModelScope.launch {
            chatRepository.getMessages().collect(MessageCollector(this@ChatMessagesViewModel))
        }
    }

    fun getMessageHistory() {
        viewModelScope.launch {
            // Any exception is swallowed and nothing is posted.
            try {
                messages.addAll(chatRepository.getMessageHistory())

                // Every MessageModel except the one at index 0 gets an empty action list, so
                // actions are shown for the newest message alone.
                messages.forEachIndexed { index, model ->
                    if (index != 0 && model is MessageModel) {
                        model.actions = arrayListOf()
                    }
                }

                val newMessageList = arrayListOf<BaseChatModel>()
                var oldDate: Calendar? = null

                // Only MessageModel entries are copied, so earlier separators and any other item
                // type are dropped and rebuilt on each pass. Example, newest first: A and B on day
                // 2 and C on day 1 give A, B, separator(day 2), C, separator(day 1).
                messages.forEach { model ->
                    if (model is MessageModel) {
                        val newDate = Calendar.getInstance().apply { timeInMillis = model.created.time }

                        if (oldDate != null) {
                            val date = oldDate

                            // The year and the day of year are compared, so messages a whole year
                            // apart on the same calendar day get a separator.
                            if (newDate.get(Calendar.DAY_OF_YEAR) != date?.get(Calendar.DAY_OF_YEAR) ||
                                newDate.get(Calendar.YEAR) != date?.get(Calendar.YEAR)
                            ) {
                                // The separator carries the date of the newer message just passed,
                                // which closes that day's group.
                                newMessageList.add(DateChatModel(date!!.time))
                            }
                        }

                        newMessageList.add(model)

                        oldDate = newDate
                    }
                }

                // Closes the oldest day's group; when there are no messages, nothing is added.
                oldDate?.let {
                    newMessageList.add(DateChatModel(it.time))
                }

                messages.clear()
                messages.addAll(newMessageList)
                messageData.postValue(messages.toList())
            } catch (e: Exception) {

            }
        }
    }

    fun getPredictWords(query: String) {
        // Cancelling the earlier job during its 300 ms delay ends it in the catch below without
        // posting, so only a query left unchanged for 300 ms reaches the interactor.
        predictJob?.cancel()
        predictJob = viewModelScope.launch {
            try {
                delay(300)
                val predictWords = predictWordInteractor.getPredictWords(query)
                predictWordData.postValue(predictWords)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Emits the new layout height to [layoutChanged].
     *
     * @param visibleFrameHeight current visible frame height
     */
    fun onLayoutHeightChanged(visibleFrameHeight: Int) {
        viewModelScope.launch {
            // The shared flow has no replay or buffer, so this waits for current subscribers, and
            // when there are none the height is dropped.
            layoutChangedFlow.emit(visibleFrameHeight)
        }
    }

    /**
     * Shows the pressed button's name as a local message at index 0 before reporting the press;
     * failures are swallowed and do not set networkReplyIsEmpty.
     */
    fun sendAction(buttonId: String, schemaId: String, stepId: String, name: String) {
        viewModelScope.launch {
            try {
                val userId: String = UUID.randomUUID().toString()
                val messageId: String = UUID.randomUUID().toString()

                //create a user model to show user in the chat list
                messages.add(
                    0, MessageModel(
                        messageId,
                        userId, name, Date()
                    )
                )

                messages.forEachIndexed { index, model ->
                    if (index != 0 && model is MessageModel) {
                        model.actions = arrayListOf()
                    }
                }
                // Day separators are not rebuilt here; the new entry stays ahead of the existing
                // ones until the next regrouping places it.
                messageData.postValue(messages.toList())

                //send click to a server
                chatRepository.sendAction(buttonId, schemaId, stepId, name)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Shows the text locally first and then sends it; an exception in any of these steps posts
     * true to networkReplyIsEmpty.
     */
    fun sendMessage(message: String) {
        viewModelScope.launch {
            try {
                //create a user model to show user in the chat list
                val userId: String = UUID.randomUUID().toString()
                val messageId: String = UUID.randomUUID().toString()
                messages.add(
                    0, MessageModel(
                        messageId,
                        userId, message, Date()
                    )
                )

                messages.forEachIndexed { index, model ->
                    if (index != 0 && model is MessageModel) {
                        model.actions = arrayListOf()
                    }
                }

                val newMessageList = arrayListOf<BaseChatModel>()
                var oldDate: Calendar? = null

                messages.forEach { model ->
                    if (model is MessageModel) {
                        val newDate = Calendar.getInstance().apply { timeInMillis = model.created.time }

                        if (oldDate != null) {
                            val date = oldDate

                            if (newDate.get(Calendar.DAY_OF_YEAR) != date?.get(Calendar.DAY_OF_YEAR) ||
                                newDate.get(Calendar.YEAR) != date?.get(Calendar.YEAR)
                            ) {
                                newMessageList.add(DateChatModel(date!!.time))
                            }
                        }

                        newMessageList.add(model)

                        oldDate = newDate
                    }
                }

                oldDate?.let {
                    newMessageList.add(DateChatModel(it.time))
                }

                messages.clear()
                messages.addAll(newMessageList)
                messageData.postValue(messages.toList())

                //send message to a server
                lastMessage = message
                chatRepository.sendMessage(message)
            } catch (e: Exception) {
                networkReplyIsEmpty.postValue(true)
            }
        }
    }

    /** Sends the last message again (it is already in the list). */
    fun resendLastMessage() {
        // Returns at once when sendMessage has never run.
        val message = lastMessage ?: return
        viewModelScope.launch {
            try {
                chatRepository.sendMessage(message)
            } catch (e: Exception) {
                networkReplyIsEmpty.postValue(true)
            }
        }
    }

    /**
     * Sends the chosen predict word to the chat.
     */
    fun sendPredictWord(predictWord: PredictWord) {
        viewModelScope.launch {
            try {
                // Failures are swallowed, and unlike sendMessage this sets no retry flag.
                chatRepository.sendPredictWord(predictWord)
            } catch (e: Exception) {

            }
        }
    }

    fun sendUrlClick(url: String) {
        viewModelScope.launch {
            try {
                chatRepository.sendUrlClick(url)
            } catch (e: Exception) {

            }

            // This is outside the try, so the deeplink event is posted whether or not reporting
            // the click succeeded.
            deeplinkEvents.postValue(Event(url))
        }
    }

    fun startDialog() {
        // The repository's shouldStartDialog check decides; the view model keeps no dialog state
        // of its own.
        if (chatRepository.shouldStartDialog()) {
            chatRepository.startDialog()
        }
    }
}
