package com.talvotra.backup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.content.ContextCompat

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.talvotra.R
import com.talvotra.emptyString
import com.talvotra.getNameForBackUp
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.api.isAutoMessage
import com.talvotra.api.isBroadcast
import com.talvotra.api.isContactMessage
import com.talvotra.api.isLocationMessage
import com.talvotra.api.isMediaMessage
import com.talvotra.api.isNotificationMessage
import com.talvotra.api.isRecalled
import com.talvotra.api.isStarred
import com.talvotra.api.isTextMessage
import com.talvotra.utils.Utils

import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * This Singleton Class handles the backup functionality. The BackupManager class performs
 * backup operations such as generating a json file from local database.
 * It  generates the backup file of the messages from the local database in JSON format and notifies
 * the [BackupListener] about backup completion status such as OnSuccess or OnFailure.
 *
 * @property backUpModel - Backup model object which has to maintain all chat message and chat recent details during backup
 */
object BackupManager {

    private var backupJob: Job? = null

    private val backUpModel = BackupModel()

    internal val totalCount = AtomicInteger(0)
    internal val currentCount = AtomicInteger(0)
    internal var backupFile: File? = null

    /**
     * Scope in which the backup runs on the IO dispatcher.
     */
    private val backupScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This object has to cancel the ongoing jobs and delete the backupfile.
     * It will be used to cancel the backup process.
     */
    @JvmStatic
    fun cancelBackup() {
        LogMessage.e(TAG, "cancelBackup")
        backupJob?.cancel()
        backupFile?.delete()
    }

    /**
     * Method to clear the resources in the memory.
     * This object has to clear the message details and recent messages details.
     * It will reset the current count and total count values.
     */
    internal fun clearData() {
        backUpModel.messages.clear()
        backUpModel.recentMessages.clear()

        currentCount.set(0)
        totalCount.set(0)
    }

    /**
     * Converts the local database chat messages and recent chat details into the backup model.
     *
     * @param updateProgress - Called after each message and recent chat has been processed.
     */
    private fun convertDatabaseMessagesToBackUpModel(updateProgress: () -> Unit) {
        val allMessages = FlyDatabaseManager.MESSAGE.getAllMessagesIncludingDeleted()
        val recentChats = FlyDatabaseManager.RECENT_CHAT.getRecentChatWithArchivedList()
        LogMessage.i(TAG, "allMessages: ${allMessages.size} recentChats: ${recentChats.size}")
        // Every message and every recent chat calls updateProgress exactly once, so progress
        // reaches this total only after the last recent chat is processed.
        totalCount.set(allMessages.size + recentChats.size)

        allMessages.forEach {

            // A message without a body still counts toward progress, otherwise the completion
            // check in startBackup would never match the total.
            if (it.msgBody == null) {
                LogMessage.i(TAG, "convertDatabaseMessagesToBackUpModel message.mid: ${it.mid} \n ${it.chatUser}")
                updateProgress()
                return@forEach
            }

            val messageModel = MessageModel(it.mid, it.chatUser, it.msgType ?: it.msgBody.messageType, it.chatType)

            val messageBody = it.msgBody

            messageModel.messageTime = it.msgTime

            messageModel.messageStatus =
                if (it.status.isNullOrEmpty()) 0 else getStatus(it.status)

            messageModel.isCarbon = it.isCarbon
            messageModel.isSender = it.isSender
            messageModel.isRecalled = it.isRecalled()
            messageModel.isStarred = it.isStarred()
            messageModel.isDeleted = it.isDeleted
            messageModel.groupUserSenderJid = it.groupChatSender ?: emptyString()
            messageModel.replyToMessageId = it.replyTo ?: emptyString()

            if (it.isTextMessage() || it.isAutoMessage() || it.isNotificationMessage()) {
                messageModel.textModel = TextModel(messageBody.message)

            } else if (it.isLocationMessage()) {
                messageModel.locationModel =
                    LocationModel(messageBody.location.latitude, messageBody.location.longitude)

            } else if (it.isContactMessage()) {
                messageModel.contactModel = ContactModel(messageBody.contact.name)
                val numbers = arrayListOf<NumberModel>()
                val phoneNumbers = messageBody.contact.phoneNumber
                val activeStatus = messageBody.contact.activeStatus
                // Numbers are collected from the last one to the first one
                for (i in phoneNumbers.size - 1 downTo 0) {
                    numbers.add(NumberModel(phoneNumbers[i], activeStatus[i]))
                }

                messageModel.contactModel!!.numbers = numbers
            } else if (it.isMediaMessage()) {

                val media = messageBody.media

                messageModel.mediaModel = MediaModel(
                    media.fileUrl,
                    media.fileType,
                    media.fileKey,
                    media.fileSize,
                    media.fileName,
                    media.caption,
                    media.duration,
                    media.thumbImage,
                    media.localPath?.split("/")?.last() ?: emptyString(),
                    media.webWidth,
                    media.webHeight,
                    media.androidWidth,
                    media.androidHeight
                )
            }

            if (messageModel.isSender) {
                messageModel.messageStatusList = arrayListOf()
                messageModel.messageStatusList!!.clear()

                val messageStatusList =
                    if (it.isNotificationMessage() || it.isBroadcast())
                        null else FlyDatabaseManager.MESSAGE_STATUS.getMessageStatusList(it.mid)

                messageStatusList?.forEach { messageStatus ->
                    messageModel.messageStatusList!!.add(
                        StatusModel(
                            messageStatus.id.toLong(),
                            messageStatus.jid,
                            messageStatus.ackTime,
                            messageStatus.receivedTime,
                            messageStatus.seenTime,
                            messageStatus.broadcastMsgId
                        )
                    )
                }
            }
            val appContext = ChatManager.applicationContext
            // Group and broadcast creation notices are recognised by comparing the text with the
            // app's localized strings, so a message stored under a different locale is not
            // skipped.
            if (it.isNotificationMessage() && (messageBody.message == appContext.resources.getString(R.string.fly_info_group_created) ||
                        messageBody.message == appContext.resources.getString(
                    R.string.fly_info_broadcast_created
                ))
            ) {
                // Group and broadcast creation notices are not backed up
            } else {
                if (it.isMediaMessage()) {
                    // Media messages are only backed up once they have a non-empty file URL.
                    if (!it.msgBody.media.fileUrl.isNullOrEmpty()) {
                        backUpModel.messages.add(messageModel)
                    }
                } else {
                    backUpModel.messages.add(messageModel)
                }
            }

            // Skipped messages still advance progress, so the total stays reachable.
            updateProgress()
        }

        recentChats.forEach {
            val lastSentMessage = FlyDatabaseManager.MESSAGE.getLastSentMessageForAChatUser(it.jid) ?: emptyString()
            val roster = FlyDatabaseManager.ROSTER.getRoster(it.jid)
            val isMuteUser = roster?.isMute ?: false
            val recentModel = RecentModel(
                it.jid,
                lastSentMessage,
                it.msgTime,
                it.unReadCount,
                it.isArchive,
                isMuteUser,
                it.isPinned,
                it.pinnedTime ?: ""
            )

            backUpModel.recentMessages.add(recentModel)
            updateProgress()
        }
    }

    /**
     * Generates the backup file and returns the [File] object
     * @param fileName - This should have the backup file name
     * @param count - count object has increment in this method and reassigned for file generating
     * @return - This will return [File] object with the help of fileName generated.
     */
    @Throws(IOException::class)
    private fun generateBackUpFileAndReturnFile(fileName: String, count: Int = 1): File {
        val backUpFolder = File(getBackUpFolderPath())
        if (!backUpFolder.exists()) {
            backUpFolder.mkdirs()
        }
        val backUpFile = File(backUpFolder, fileName)
        return if (backUpFile.exists()) {
            // When the name is taken, the next numbered name is tried recursively until a free one
            // is found; count starts at 1, so the first retry uses 2.
            generateBackUpFileAndReturnFile(getNameForBackUp(count + 1), count + 1)
        } else {
            backUpFile.createNewFile()
            backUpFile
        }
    }

    /**
     * This method returns the path of the backup folder folder to store the backups.
     * This Returns the path of the Backup folder
     */
    private fun getBackUpFolderPath(): String {
        // Below Android Q the shared external storage root is used; from Q onward the first app
        // media directory is used instead.
        val baseDirectory = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ChatManager.applicationContext.externalMediaDirs[0].absolutePath
        val fileSeparator = File.separator
        val appContext = ChatManager.applicationContext
        // Spaces are removed from the app name so it can be used as a folder name.
        val appName = appContext.resources.getString(com.zalderio.flycommons.R.string.title_app_name).replace(" ", "")
        LogMessage.i(TAG, "getBackUpFolderPath: Backups")
        return "$baseDirectory$fileSeparator$appName${fileSeparator}Backups"
    }

    /**
     * This method accepts the MessageStatus and returns the integer value of the status
     * @param status
     * @return status value in integer.
     */
    private fun getStatus(status: String): Int {
        return when (status) {
            "N" -> 0
            "A" -> 1
            "D" -> 2
            "S" -> 3
            else -> -1
        }
    }

    /**
     * This method returns true value when the write storage permission is granted.
     *
     * @return It will return boolean value of WRITE_EXTERNAL_STORAGE permission is granted or not.
     */
    private fun isWriteStoragePermissionGranted() =
        ContextCompat.checkSelfPermission(
            ChatManager.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * This method should be called to start the backup process.
     * It will report to the [backupListener] callbacks for your notifying about the success or failure of the backup process.
     * @param backupListener
     */
    @JvmStatic
    @Synchronized
    @Throws(IOException::class)
    fun startBackup(backupListener: BackupListener) {
        LogMessage.d(TAG, "startBackup")

        // onFailure is reported here and the backup below is not started.
        if (!isWriteStoragePermissionGranted()) {
            val permissionNotGranted =
                ChatManager.applicationContext.getString(R.string.fly_error_storage_permission_not_granted)
            backupListener.onFailure(permissionNotGranted)
            return
        }

        // Resets the model and counters left by any earlier run before the new run starts
        // counting.
        clearData()

        // The file is created on the calling thread, so an IOException here reaches the caller
        // rather than the listener.
        backupFile = generateBackUpFileAndReturnFile(getNameForBackUp())

        backupJob = backupScope.launch {
            try {
                var completed = false
                convertDatabaseMessagesToBackUpModel {
                    ensureActive()
                    currentCount.getAndIncrement()
                    val currentProgress: Int =
                        (((currentCount.get() * 100 / totalCount.get())))

                    // Completion is detected inside the last progress callback, so the file is
                    // written on the IO coroutine straight after the final item.
                    if (currentCount.get() == totalCount.get()) {
                        writeBackUpModelToAFile(backupFile!!)
                        LogMessage.d(TAG, "backup completed")
                        backupListener.onProgressChanged(100)
                        // The model is cleared only after the JSON has been written.
                        clearData()
                        completed = true
                        backupListener.onSuccess(backupFile!!.absolutePath)
                    } else {
                        backupListener.onProgressChanged(
                            if (currentProgress in 99..100) {
                                99
                            } else {
                                currentProgress
                            }
                        )
                    }
                }
                if (!completed) {
                    writeBackUpModelToAFile(backupFile!!)
                    backupListener.onProgressChanged(100)
                    clearData()
                    backupListener.onSuccess(backupFile!!.absolutePath)
                }
            } catch (e: Exception) {
                // On any failure the collected data is dropped; the partly written backup file is
                // kept on disk.
                clearData()
                backupListener.onFailure(e.localizedMessage ?: emptyString())
            }
        }
    }

    /**
     * This method writes the gson into file.
     *
     * @param backUpFile - Backup file object to write the backup information into that file.
     */
    internal fun writeBackUpModelToAFile(backUpFile: File) {
        // The whole model is serialised into one in-memory string before anything is written.
        val json = Utils.getGSONInstance().toJson(backUpModel)
        try {
            val fileWriter = FileWriter(backUpFile)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.use { it.write(json) }
        } catch (e: FileNotFoundException) {
            LogMessage.e(TAG, "writeBackUpModelToAFile: $e")
            e.printStackTrace()
            throw e
        } catch (e: IOException) {
            LogMessage.e(TAG, "writeBackUpModelToAFile: $e")
            e.printStackTrace()
            throw e
        }
    }
}
