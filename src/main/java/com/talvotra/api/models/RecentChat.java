/*
 * Models one row of a recent-chats list: the chat's jid, profile name, image and status, and flags
 * for blocking, muting, pinning, archiving, and group or broadcast kind. It also keeps a summary
 * of the last message and an unread count. Every field is private and reached only through its
 * getter and setter, none of which checks or derives anything. The class declares no constructor,
 * so Java's implicit no-argument one leaves strings null, flags false and numbers 0. It parcels as
 * one string produced by PayByBalanceCallback.d().j(this) and rebuilt by
 * PayByBalanceCallback.d().b.
 */
package com.talvotra.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.PayByBalanceCallback;

public class RecentChat implements Parcelable {

    private String jid;

    private String profileImage;

    private String profileName;

    private String profileStatus;

    /**
     * isBlockedMe, isBlocked and isAdminBlocked are three separate flags; each setter changes only
     * its own flag and never touches the other two.
     */
    private boolean isBlockedMe;

    private boolean isItSavedContact;

    private boolean isBlocked;

    private boolean isAdminBlocked;

    private boolean isMuted;

    /**
     * isGroupInOfflineMode, isGroup and isBroadCast are independent booleans; nothing here stops
     * more than one of them being true.
     */
    private boolean isGroupInOfflineMode;

    private boolean isGroup;

    private boolean isChatArchived;

    private boolean isChatPinned;

    private boolean isLastMessageSentByMe;

    private boolean isLastMessageRecalledByUser;

    private boolean isBroadCast;

    /**
     * isConversationUnRead is held apart from unreadMessageCount, and setting one never updates
     * the other. A row can therefore have the flag false and a count above 0.
     */
    private boolean isConversationUnRead;

    private boolean isSelected;

    /**
     * Last-message type and status are plain strings here, unlike the MessageType and
     * MessageStatus values that ChatMessage holds; no conversion between the two forms happens in
     * this class.
     */
    private String lastMessageType;

    private String lastMessageContent;

    private String lastMessageStatus;

    /**
     * Stored as the raw long passed to setLastMessageTime, with no unit applied here.
     */
    private long lastMessageTime;

    private String lastMessageId;

    private String contactType;

    private String nickName;

    /**
     * Defaults to 0. setUnreadMessageCount accepts any int, including negatives, without clamping.
     */
    private int unreadMessageCount;

    public String getJid() {
        return jid;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public boolean isBlockedMe() {
        return isBlockedMe;
    }

    public boolean isItSavedContact() {
        return isItSavedContact;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isAdminBlocked() {
        return isAdminBlocked;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isGroupInOfflineMode() {
        return isGroupInOfflineMode;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isChatArchived() {
        return isChatArchived;
    }

    public boolean isChatPinned() {
        return isChatPinned;
    }

    public boolean isLastMessageSentByMe() {
        return isLastMessageSentByMe;
    }

    public boolean isLastMessageRecalledByUser() {
        return isLastMessageRecalledByUser;
    }

    public boolean isBroadCast() {
        return isBroadCast;
    }

    public boolean isConversationUnRead() {
        return isConversationUnRead;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getLastMessageType() {
        return lastMessageType;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessageStatus() {
        return lastMessageStatus;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public String getContactType() {
        return contactType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    /**
     * Setters drop the field's "is" prefix. For example, setBlockedMe(true) sets isBlockedMe,
     * which isBlockedMe() then returns.
     */
    public void setBlockedMe(boolean blockedMe) {
        isBlockedMe = blockedMe;
    }

    public void setItSavedContact(boolean itSavedContact) {
        isItSavedContact = itSavedContact;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setAdminBlocked(boolean adminBlocked) {
        isAdminBlocked = adminBlocked;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public void setGroupInOfflineMode(boolean groupInOfflineMode) {
        isGroupInOfflineMode = groupInOfflineMode;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setChatArchived(boolean chatArchived) {
        isChatArchived = chatArchived;
    }

    public void setChatPinned(boolean chatPinned) {
        isChatPinned = chatPinned;
    }

    public void setLastMessageSentByMe(boolean lastMessageSentByMe) {
        isLastMessageSentByMe = lastMessageSentByMe;
    }

    public void setLastMessageRecalledByUser(boolean lastMessageRecalledByUser) {
        isLastMessageRecalledByUser = lastMessageRecalledByUser;
    }

    public void setBroadCast(boolean broadCast) {
        isBroadCast = broadCast;
    }

    public void setConversationUnRead(boolean conversationUnRead) {
        isConversationUnRead = conversationUnRead;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLastMessageType(String lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public void setLastMessageStatus(String lastMessageStatus) {
        this.lastMessageStatus = lastMessageStatus;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole row is written as this single string; the flags argument i is unused.
        parcel.writeString(PayByBalanceCallback.d().j(this));
    }

    public static final Parcelable.Creator<RecentChat> CREATOR =
            new Creator<RecentChat>() {
                @Override
                public RecentChat createFromParcel(Parcel parcel) {
                    // Reads the one string back and hands it, with RecentChat.class, to
                    // PayByBalanceCallback.d().b, which returns the rebuilt row.
                    return PayByBalanceCallback.d().b(RecentChat.class, parcel.readString());
                }

                @Override
                public RecentChat[] newArray(int i) {
                    // Array factory required by Parcelable.Creator; every slot of the new array is
                    // null.
                    return new RecentChat[i];
                }
            };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
