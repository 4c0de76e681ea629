package com.talvotra.backup

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.isContactMessage
import com.talvotra.api.isLocationMessage
import com.talvotra.api.isMediaMessage
import com.talvotra.emptyString
import com.talvotra.model.ContactMessage
import com.talvotra.model.LocationMessage
import com.talvotra.model.MediaDetail
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail
import com.talvotra.model.MsgStatus
import com.talvotra.model.Recent
import com.talvotra.service.UserOperations
import com.talvotra.utils.FilePathUtils
import com.talvotra.utils.SettingsUtil
import com.talvotra.utils.Utils
import com.google.gson.stream.JsonReader
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * @RestoreManager - contains all the methods to restore from backup file.
 *
 */
object RestoreManager {
    private const val MESSAGES_PER_PAGE_LIMIT = 100
    private val restoreScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @Volatile
    private var restoreJob: Job? = null

    /**
     * cancel restoring the data.
     * @return none
     */
    @JvmStatic
    fun cancelRestore() {
        LogMessage.d(TAG, "cancelRestore")
        // Only the current restore job is cancelled; the scope stays usable, so a later
        // restoreData call still launches.
        restoreJob?.cancel()
    }

    /**
     * check and insert roster
     * @param jid check and insert roster with this jid
     * @return none
     */
    private fun checkAndInsertRoster(jid: String, muted: Boolean) {
        if (!FlyDatabaseManager.ROSTER.isRosterAvailable(jid)) {
            UserOperations.insertTempRoster(jid, "chat")
            FlyCore.updateChatMuteStatus(jid, muted)
        }
    }

    /**
     * check media file exists or not from local path
     * @param msgType message type
     * @param fileName name of the file
     * @return pair of localPath and exists status boolean.
     */
    private fun checkIfMediaFileExistsInLocalPath(msgType: String, fileName: String?, isSender: Boolean): Pair<String, Boolean> {
        val localPath = getLocalPath(isSender, msgType, fileName)
        val file = File(localPath)
        // The folder check runs before exists(), so a path that escapes the media folder is
        // reported as missing even if such a file is on disk.
        val exists = isInsideMediaFolder(file, isSender, msgType) && file.exists()
        LogMessage.d(TAG, "checkMediaFile Path: $localPath exists: $exists")
        return if (exists) {
            Pair(localPath, true)
        } else {
            Pair(emptyString(), false)
        }
    }

    /**
     * check whether the file lies within the media folder of the given message type
     * @param file the media file
     * @param isSender true if message is sent from me
     * @param msgType message type
     * @return true if the file resolves to a location inside the media folder
     */
    private fun isInsideMediaFolder(file: File, isSender: Boolean, msgType: String): Boolean {
        // An empty file name yields the folder path itself plus a trailing separator, which
        // canonicalPath drops, giving the bare folder to compare against.
        val folderPath = File(getLocalPath(isSender, msgType, emptyString())).canonicalPath
        // The trailing separator stops a sibling folder that merely shares the prefix from
        // matching, and canonical paths resolve ".." in a backed-up file name, so a name like
        // "../x" cannot point outside the media folder.
        return file.canonicalPath.startsWith(folderPath + File.separator)
    }

    /**
     * get BackupModel object from the back up file.
     * @param file the back up file
     * @return BackupModel
     */
    private fun getBackUpModel(file: File): BackupModel {
        file.bufferedReader().use {
            val backupString = JsonReader(it)
            // Lenient mode lets the reader accept JSON that strict parsing would reject.
            backupString.isLenient = true
            return Utils.getGSONInstance().fromJson(backupString, BackupModel::class.java)
        }
    }

    /**
     * get path of the media
     * @return path of the file depending on the message type
     */
    private fun getFolderName(basePath: String, isSender: Boolean, messageType: String): String {
        return if (messageType.equals("image", ignoreCase = true)) {
            basePath + "Image" + File.separator + getMediaPathForSenderOrReceiver(
                isSender, "Images"
            )
        } else if (messageType.equals("audio", ignoreCase = true)) {
            basePath + "Audio" + File.separator + getMediaPathForSenderOrReceiver(
                isSender, "Audio"
            )
        } else if (messageType.equals("video", ignoreCase = true)) {
            basePath + "Video" + File.separator + getMediaPathForSenderOrReceiver(
                isSender, "Videos"
            )
        } else if (messageType.equals("file", ignoreCase = true)) {
            basePath + "File" + File.separator + getMediaPathForSenderOrReceiver(
                isSender, "Files"
            )
        } else ""
    }

    /**
     * get local path of the media file
     * @param isSender true if message is sent from me
     * @param messageType message type
     * @param fileName name of the file
     * @return path of the media in local storage
     */
    private fun getLocalPath(isSender: Boolean, messageType: String, fileName: String?): String {
        val basePath: String = FilePathUtils.getExternalStorage().toString() + File.separator + ChatManager.getMediaFolderName() + File.separator
        return getFolderName(basePath, isSender, messageType) + File.separator + fileName
    }

    /**
     * get paths depends on sender or recipient
     * @param isSender boolean value which determine that sender or recipient
     * @param receivedPath folder name suffix for received media
     * @return  Path to the media file
     */
    private fun getMediaPathForSenderOrReceiver(isSender: Boolean, receivedPath: String): String {
        // Received media lives in a folder named after the media folder plus a suffix, for example
        // "<name> Images", while sent media lives in "Sent".
        val sentFolderName = if (isSender) "Sent" else ChatManager.getMediaFolderName()
        // A leading dot is used when media is not saved to the gallery, giving a hidden folder.
        val dotOrEmtpy = if (SettingsUtil().shouldSaveToGallery()) "" else "."
        return if (isSender) dotOrEmtpy + sentFolderName else dotOrEmtpy + sentFolderName + " " + receivedPath
    }

    /**
     * get pair of numbers and active status
     * @param numberModel number model list
     * @return pair of numbers and active status list
     */
    private fun getNumberAndActiveStatus(numberModel: List<NumberModel>): Pair<ArrayList<String?>, ArrayList<String?>> {
        val phoneNumber = ArrayList<String?>()
        val activeStatusList = ArrayList<String?>()
        numberModel.forEach { model ->
            phoneNumber.add(model.number)
            activeStatusList.add(model.activeStatus)
        }
        return Pair(phoneNumber, activeStatusList)
    }

    /**
     * get message status
     * @param status status value either 0, 1, 2, 3
     * @return status value in string
     */
    private fun getStatus(status: Int): String {
        // Status codes outside 0 to 3 map to an empty string.
        return when (status) {
            0 -> {
                "N"
            }
            1 -> {
                "A"
            }
            2 -> {
                "D"
            }
            3 -> {
                "S"
            }
            else -> {
                return emptyString()
            }
        }
    }

    /**
     * method used to insert the data and to notify the progress of the data inserted from backup model
     * @param backUpModel back up model,[restoreListener] restore listener implementation class to store the inserted data and notify the restoration progress
     * @see restoreListener
     * @return none
     */
    @Synchronized
    private fun insertDataIntoDatabase(backUpModel: BackupModel, restoreListener: RestoreListener) {
        val currentCount = AtomicInteger(0)
        val totalCount = AtomicInteger(0)
        val recentList = backUpModel.recentMessages
        val messageSize = backUpModel.messages.size
        val recentSize = recentList.size
        // This shadows the constant: with 1 to 99 messages the page size becomes the message
        // count, otherwise it stays 100. With zero messages chunked still gets 100, because
        // chunked rejects a size of 0. Example: 250 messages give pages of 100, 100 and 50.
        val MESSAGES_PER_PAGE_LIMIT = if (messageSize in 1 until MESSAGES_PER_PAGE_LIMIT) messageSize else MESSAGES_PER_PAGE_LIMIT
        val messagesPage: List<List<MessageModel>> = backUpModel.messages.chunked(MESSAGES_PER_PAGE_LIMIT)
        // The total covers every message plus every recent entry, so progress reaches 100 only
        // after the recent list is done. If both are empty no progress call happens, so the
        // division by zero below is never reached.
        totalCount.set(recentSize + messageSize)

        //Insert Batch of Messages
        messagesPage.forEachIndexed { index, messages -> run {
            if (restoreJob?.isCancelled == true) return
            LogMessage.d(TAG, "insertDataIntoDatabase: " + "MESSAGES: [" + index.toString() + "]" +" inserted: " + ((index * MESSAGES_PER_PAGE_LIMIT) + messages.size).toString() + " records out of " + messageSize.toString())
           processMessage(messages)
            restoreListener.onProgressChanged(nextBackupFlowPercentage(currentCount, totalCount, messages.size))
        }

        }

        //Insert Recent List
        recentList.forEach { it ->
            if (restoreJob?.isCancelled == true) return
            checkAndInsertRoster(it.jid, (it.isMuted))
            LogMessage.d(TAG, "Recent = ${it.jid}")
            val recentChatDatabaseManager = FlyDatabaseManager.RECENT_CHAT
            val recent = recentChatDatabaseManager.getRecentChatOfUser(it.jid)
            // This repeats the lookup on the line above; both refer to the same chat, so the null
            // check also covers recent.
            val recentAvailable = recentChatDatabaseManager.getRecentChatOfUser(it.jid)
            if (recentAvailable == null) {
                val data = Recent()
                data.jid = it.jid
                data.mid = it.messageId
                data.msgTime = it.messageTime
                data.setUnReadCount(it.unreadCount)
                data.setUnread(it.unreadCount > 0)
                data.setArchive(it.isArchived)
                data.isPinned = it.isPinned
                data.pinnedTime = it.pinnedTime
                ChatManager.daoSession.insertOrReplace(data)
            } else {
                // An existing recent chat keeps its own latest message and time; the backup values
                // are only used when it has none.
                if (recent.mid.isNullOrEmpty()) {
                    recent.mid = it.messageId
                    recent.msgTime = it.messageTime
                }
                // Unread counts from the backup are added to what is already stored instead of
                // replacing it, so restoring the same backup twice doubles them.
                recent.setUnReadCount(it.unreadCount + recent.unReadCount)
                recent.setUnread(recent.unReadCount > 0)
                recent.setArchive(it.isArchived)
                recent.update()
            }
            restoreListener.onProgressChanged(nextBackupFlowPercentage(currentCount, totalCount))
        }
        // onSuccess is reached only if every page and recent entry went through; any exception
        // skips it and goes to onFailure in restoreData.
        restoreListener.onSuccess()
    }

    /**
     * method used to advance the restored count and get the percentage of the restoring progress
     * @param currentCount current inserted count,[totalCount] total count of the data,[repeatCount] number of items to add to the current count
     * @return percentage of the data restored so far
     */
    private fun nextBackupFlowPercentage(currentCount: AtomicInteger, totalCount: AtomicInteger, repeatCount: Int = 1): Int {
        // Each call advances the shared counter by repeatCount, so a page of 100 messages moves
        // progress by 100 items at once.
        repeat(repeatCount) {
            currentCount.getAndIncrement()
        }
        // Integer division rounds down. Example: 37 of 120 items gives 30.
        return (currentCount.get() * 100 / totalCount.get())
    }

    /**
     * method used to process the inserted message list.
     * @param batch list of the message to process.
     * @return none
     */
    private fun processMessage(batch :List<MessageModel>){
        //Covert MessageModel Batch of 100 to Message
        val messageList = batch.map { toMessage(it) }
        val messageDetailList = messageList.mapNotNull { it.msgBody }
        val locationModelList = messageList.mapNotNull { it.takeIf { it.isLocationMessage() }?.msgBody?.location }
        val mediaModelList = messageList.mapNotNull { it.takeIf { it.isMediaMessage() }?.msgBody?.media }
        val contactModelList = messageList.mapNotNull { it.takeIf { it.isContactMessage() }?.msgBody?.contact }
        // Status rows are kept only for sent messages; received ones never carry per-recipient
        // statuses into the database.
        val msgStatusesList = batch.filter { it.isSender }
            .mapNotNull { messageModel -> messageModel.messageStatusList?.map { statusModel -> toMessageStatus(statusModel, messageModel.messageId, messageModel.chatType) } }
            .flatten()
        // All rows of one page are inserted together in a single call, one call per page.
        FlyDatabaseManager.MESSAGE.insertMessages(messageList, messageDetailList, mediaModelList, locationModelList, contactModelList, msgStatusesList)
    }

    /**
     * method used to store the inserted data and notify the restoration progress of data from backup model
     * @param file restore file,[restoreListener] restore listener implementation class to store the inserted data and notify the restoration progress
     * @see RestoreListener
     * @return none
     */
    @JvmStatic
    @Synchronized
    fun restoreData(file: File, restoreListener: RestoreListener) {
        LogMessage.d(TAG, "restoreData")
        // The backup file is read and parsed on the calling thread before launching, so a read or
        // parse error is thrown to the caller rather than passed to onFailure.
        val backUpModel = getBackUpModel(file)

        val job = restoreScope.launch(start = CoroutineStart.LAZY) {
            try {
                insertDataIntoDatabase(backUpModel, restoreListener)
            } catch (e: Exception) {
                // localizedMessage can be null, so an empty string is sent in that case.
                restoreListener.onFailure(e.localizedMessage ?: emptyString())
            }
        }
        restoreJob = job
        job.start()
    }

    /**
     * method used to covert [messageModel] with messageType with message detail to message.
     *
     */
    private fun toMessage(messageModel: MessageModel): Message {
        val message = Message()
        message.mid = messageModel.messageId
        message.chatType = messageModel.chatType
        message.setChatUser(messageModel.chatUserJid)
        message.groupChatSender = messageModel.groupUserSenderJid ?: emptyString()
        val messageDetail = MessageDetail()
        messageDetail.message = messageModel.textModel?.text ?: emptyString()
        messageDetail.messageType = messageModel.messageType
        messageDetail.replyTo = messageModel.replyToMessageId
        messageDetail.mid = messageModel.messageId
        message.status = getStatus(messageModel.messageStatus)
        message.setMsgType(messageModel.messageType)
        message.setMsgTime(messageModel.messageTime)
        message.setReplyTo(messageModel.replyToMessageId ?: emptyString())
        message.setIsSender(messageModel.isSender)
        message.setIsCarbon(messageModel.isCarbon)
        message.setIsDeleted(messageModel.isDeleted)
        message.setRecall(messageModel.isRecalled)
        message.setFavourite(messageModel.isStarred)
        message.setTranslated(false)

        // A media message that has no media model in the backup is restored with default media
        // values and no local file.
        if (FlyUtils.isMediaType(messageModel.messageType)) {
            val mediaDetail = MediaDetail(message.getMid())
            mediaDetail.mediaDownloadStatus = 5
            mediaDetail.mediaUploadStatus = 0
            mediaDetail.setDataTransferred(0L)
            mediaDetail.setProgressStatus(0L)
            mediaDetail.duration = messageModel.mediaModel?.duration ?: 0L
            mediaDetail.caption = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.caption)
            mediaDetail.fileName = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.fileName)
            mediaDetail.fileSize = messageModel.mediaModel?.fileSize ?: 0L
            mediaDetail.fileType = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.fileType)
            mediaDetail.fileKey = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.fileKey)
            mediaDetail.fileUrl = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.fileUrl)
            mediaDetail.webWidth = messageModel.mediaModel?.webWidth ?: 0
            mediaDetail.webHeight = messageModel.mediaModel?.webHeight ?: 0
            // Missing Android dimensions fall back to 250 by 320, while web dimensions fall back
            // to 0.
            mediaDetail.androidWidth = messageModel.mediaModel?.androidWidth ?: 250
            mediaDetail.androidHeight = messageModel.mediaModel?.androidHeight ?: 320
            val replaceString = Utils.returnEmptyStringIfNull(messageModel.mediaModel?.thumbImage)
                .replace("\\n", "")
            mediaDetail.thumbImage = replaceString
            val isExists = checkIfMediaFileExistsInLocalPath(
                message.msgType,
                messageModel.mediaModel?.localFileName,
                message.isSender
            )
            // When the file is still on disk a sent message counts as uploaded and a received one
            // as downloaded, both with progress 100.
            if (isExists.second) {
                if (message.isSender) {
                    mediaDetail.mediaUploadStatus = 2
                    mediaDetail.mediaDownloadStatus = 5
                } else {
                    mediaDetail.mediaDownloadStatus = 4
                }
                mediaDetail.setProgressStatus(100L)
                mediaDetail.localPath = isExists.first
            } else {
                if (message.isSender) {
                    mediaDetail.mediaUploadStatus = 0
                }
                mediaDetail.mediaDownloadStatus = 5
                mediaDetail.setDataTransferred(0L)
                mediaDetail.setProgressStatus(0L)
                mediaDetail.localPath = ""
                message.setIsCarbon(true)
            }
            messageDetail.media = mediaDetail
            LogMessage.d(
                TAG,
                "isExists ${isExists.first} ${isExists.second} ${mediaDetail.localPath}  ${mediaDetail.fileName} ${mediaDetail.fileUrl}"
            )
        } else if (messageDetail.messageType == "contact") {
            val contactMessage = ContactMessage(message.getMid())
            val phoneNumberAndActiveStatus = getNumberAndActiveStatus(messageModel.contactModel?.numbers ?: emptyList())
            contactMessage.name = messageModel.contactModel?.name ?: ""
            contactMessage.phoneNumber = phoneNumberAndActiveStatus.first
            contactMessage.activeStatus = phoneNumberAndActiveStatus.second
            messageDetail.contact = contactMessage
        } else if (messageDetail.messageType == "location") {
            val locationMessage = LocationMessage(message.getMid())
            locationMessage.latitude = messageModel.locationModel?.latitude ?: 0.0
            locationMessage.longitude = messageModel.locationModel?.longitude ?: 0.0
            messageDetail.location = locationMessage
        }
        message.msgBody = messageDetail
        return message
    }

    /**
     * method used to covert [statusModel] to [msgStatus].
     * @param statusModel
     * @param messageId id of the message
     * @param chatType type of the chat
     * @return [MsgStatus] message status generated from [statusModel].
     *
     */
    private fun toMessageStatus(statusModel: StatusModel, messageId: String, chatType: String?): MsgStatus {
        val msgStatus = MsgStatus()
        msgStatus.id = statusModel.id
        msgStatus.mid = messageId
        msgStatus.jid = statusModel.jid
        msgStatus.chatType = chatType
        // A broadcast message id turns the status row into a broadcast one, overriding the chat
        // type of the message.
        if (statusModel.broadcastMessageId != null ) {
            msgStatus.broadcastMsgId = statusModel.broadcastMessageId
            msgStatus.chatType = "broadcast"
        }
        // Times missing from the backup are left at whatever MsgStatus starts with instead of
        // being set to null.
        if (statusModel.acknowledgedTime != null) {
            msgStatus.ackTime = statusModel.acknowledgedTime
        }
        if (statusModel.seenTime != null) {
            msgStatus.seenTime = statusModel.seenTime
        }
        if (statusModel.receivedTime != null) {
            msgStatus.receivedTime = statusModel.receivedTime
        }
        return msgStatus
    }
}
