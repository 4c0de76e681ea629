package my.beeline.hub.feature.messenger.ui.chatlist

import com.talvotra.api.models.RecentChat
import com.zalderio.flycommons.Constants
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.feature.messenger.data.model.MessengerContact

/**
 * A row of the chat list for a recent chat of the messenger SDK; the chat's block flags (blocked by
 * me, blocked me) go with it, so the row can show them.
 */
internal fun RecentChat.filterBlockUser(): MessengerContact =
    MessengerContact(
        jid = jid.orEmpty(),
        phoneNumber = jid?.substringBefore("@"),
        firstName = nickName?.takeIf { it.isNotBlank() } ?: profileName.orEmpty(),
        text = lastMessageContent,
        unreadNotifications = unreadMessageCount,
        imageUrl = profileImage,
        isBlocked = isBlocked,
        isBlockMe = isBlockedMe,
    )

internal fun List<RecentChat>.filterBlockedUsers(): List<MessengerContact> = map { it.filterBlockUser() }

/**
 * The device's contacts as chat rows, shown while the recent chats load; null when none can be read
 * (no permission or no contacts), which keeps the list loading.
 */
internal suspend fun LocalContactRepository.getAll(): List<MessengerContact>? =
    getContact().takeIf { it.isNotEmpty() }?.map {
        MessengerContact(
            jid = "${it.phone}@${Constants.getDomain()}",
            phoneNumber = it.phone,
            firstName = it.name,
            imageUrl = it.imageUrl.ifEmpty { null },
        )
    }
