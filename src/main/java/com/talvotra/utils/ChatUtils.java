package com.talvotra.utils;

import android.content.Context;
import android.util.Log;

import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.zalderio.flycommons.models.ForwardMessage;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.FlyMessenger;
import com.talvotra.model.ContactMessage;
import com.talvotra.model.LocationMessage;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * Utils to used to send the messages
 */
public class ChatUtils {

    private ChatUtils() {

    }

    /**
     * preparing the message for forwarding the Chosen messages to the recipients
     *
     * @param mid     unique id for the given message
     * @param toUser  to know the user to whom message is sent
     * @param msgType to know the chat type
     * @param context to know the application context
     */
    private static void composeForwardMessage(String mid, String toUser, String msgType, final Context context,
                                              String updatedFileUrl, String updatedMsgId) {
        // Builds a fresh outgoing message from the stored body of mid; if no body is stored for
        // mid, nothing is sent.
        Message message;
        MessageDetail msgbody;
        msgbody = FlyDatabaseManager.MESSAGE_DETAIL.getMessageDetail(mid);

        if (msgbody != null) {
            message = new Message();
            message.setChatUser(toUser);
            message.setMsgType(msgbody.getMessageType());
            message.setChatType(msgType);
            message.setRecall(false);
            // An empty updatedMsgId means a new id is generated; otherwise the caller's id is
            // reused for the copy.
            String messageId = "".equals(updatedMsgId) ? FlyMessenger.generateMessageId() : updatedMsgId;
            message.setMid(messageId);
            message.setIsSender(true);
            message.setReplyTo("");
            message.setStatus("N");

            // Time is in microseconds: 1,700,000,000,000 ms becomes "1700000000000000".
            String msgTime = String.valueOf(System.currentTimeMillis() * 1000);
            message.setMsgTime(msgTime);
            MessageDetail msgBody = new MessageDetail(message.getMid());
            msgBody.setReplyTo("");
            msgBody.setMessageType(msgbody.getMessageType());
            msgBody.setMessage(msgbody.getMessage());
            if (msgbody.getMedia() != null) {
                Log.d("FMM", String.valueOf(updatedFileUrl));
                // Media is copied field by field under the new mid; the caption is cleared and the
                // file URL comes from updatedFileUrl, so plain forwards get an empty URL.
                MediaDetail msgMediaBody = new MediaDetail(message.getMid());
                msgMediaBody.setCaption("");
                msgMediaBody.setMediaUploadStatus(2);
                msgMediaBody.setFileName(Utils.returnEmptyStringIfNull(msgbody.getMedia().getFileName()));
                msgMediaBody.setFileUrl(Utils.returnEmptyStringIfNull(updatedFileUrl));
                msgMediaBody.setFileType(Utils.returnEmptyStringIfNull(msgbody.getMedia().getFileType()));
                msgMediaBody.setFileKey(Utils.returnEmptyStringIfNull(msgbody.getMedia().getFileKey()));
                msgMediaBody.setFileSize(msgbody.getMedia().getFileSize());
                msgMediaBody.setDuration(msgbody.getMedia().getDuration());
                msgMediaBody.setAudioType(msgbody.getMedia().getAudioType());
                msgMediaBody.setWebWidth(msgbody.getMedia().getWebWidth());
                msgMediaBody.setWebHeight(msgbody.getMedia().getWebHeight());
                msgMediaBody.setAndroidWidth(msgbody.getMedia().getAndroidWidth());
                msgMediaBody.setAndroidHeight(msgbody.getMedia().getAndroidHeight());
                msgMediaBody.setLocalPath(Utils.returnEmptyStringIfNull(msgbody.getMedia().getLocalPath()));
                msgMediaBody.setThumbImage(Utils.returnEmptyStringIfNull(msgbody.getMedia().getThumbImage()));
                msgBody.setMedia(msgMediaBody);
            }
            if (msgbody.getLocation() != null) {
                LocationMessage locationMessage = new LocationMessage(message.getMid());
                locationMessage.setLongitude(msgbody.getLocation().getLongitude());
                locationMessage.setLatitude(msgbody.getLocation().getLatitude());
                msgBody.setLocation(locationMessage);
            }
            // copy the contact details when the original message has them
            if (msgbody.getContact() != null) {
                ContactMessage contactMessage = new ContactMessage(message.getMid());
                contactMessage.setActiveStatus(msgbody.getContact().getActiveStatus());
                contactMessage.setPhoneNumber(msgbody.getContact().getPhoneNumber());
                contactMessage.setName(msgbody.getContact().getName());
                msgBody.setContact(contactMessage);
            }
            // For media types this again sets upload status 2 and clears the caption.
            msgBody = setMessageBody(msgBody);
            message.setMsgBody(msgBody);
            message.setIsCarbon(false);
            // Group forwards carry the current user as group sender.
            if (msgType.equalsIgnoreCase("groupchat")) {
                message.setGroupChatSender(SharedPreferenceManager.instance.getCurrentUserJid());
            }
            // passing the prepared message and the recipient to forward the message.
            FlyMessenger.sendForwardMessage(context, message, msgType);
        }
    }

    /**
     * Copy the file to destination
     *
     * @param source - {@link File}
     * @param dest   - {@link File}
     */
    public static void copy(File source, File dest) {
        try (FileInputStream inputStream = new FileInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(dest)) {
            FileChannel inputChannel = inputStream.getChannel();
            FileChannel outputChannel = outputStream.getChannel();
            // A single transferTo call copies the file; any failure is only logged and may leave
            // dest partly written.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (Exception e) {
            LogMessage.e(e);
        }
    }

    /**
     * Used to forward the given messages to the given recipients.
     *
     * @param messageList to pass the message array list .
     * @param toUser      to know the jid of the user .
     * @param msgType     to know the message type .
     * @param context     to know the application context .
     */
    public static void forwardMessages(List<Message> messageList, String toUser, String msgType, final Context context) {
        for (Message message : messageList) {
            // Plain forwards pass empty URL and id, so each gets a new id and an empty file URL.
            composeForwardMessage(message.getMid(), toUser, msgType, context, "", "");
        }
    }

    /**
     * Used to forward the given messages to the given recipients with media attachment.
     *
     * @param forwardMessagesList To pass the forward message object list
     * @param context             To know the application context
     */
    public static void forwardMessagesWithMedia(List<ForwardMessage> forwardMessagesList, Context context) {
        String messageId, toUser, messageType, updatedFileUrl, updatedMsgId;
        // A null list sends nothing.
        if (forwardMessagesList != null) {
            for (ForwardMessage forwardMessage : forwardMessagesList) {
                messageId = forwardMessage.getMessageId();
                toUser = forwardMessage.getToUser();
                messageType = forwardMessage.getChatType();
                updatedFileUrl = forwardMessage.getUpdatedFileUrl();
                updatedMsgId = forwardMessage.getUpdatedMessageId();
                ChatUtils.composeForwardMessage(messageId, toUser, messageType, context, updatedFileUrl, updatedMsgId);
            }
        }
    }

    /**
     * <p>
     * This method is used to get the recent mid as time in micro seconds.
     * </p>
     * @return returns the time in micro seconds.
     */
    public static String getCurrentTime() {
        // Microseconds, same format as forwarded message times.
        return String.valueOf(System.currentTimeMillis() * 1000);
    }


    /**
     * <p>This method is used to get the message sender jid and returns the jid.</p>
     *
     * @param message contains all the details of the message sender includes jid.
     * @return returns the jid of the message sender.
     */
    public static String getMessageSenderJid(Message message) {
        String senderId;
        // Group messages name the sender in groupChatSender; other chats use the chat user.
        if ("groupchat".equals(message.getChatType())) {
            senderId = message.getGroupChatSender();
        } else {
            senderId = message.getChatUser();
        }
        return senderId;
    }

    /**
     * <p>This method is used to get the user name from user jid.</p>
     *
     * @param jid corresponding to this jid this method returns the user name.
     * @return returns the corresponding username for the given jid.
     */
    public static String getUserFromJid(String jid) {
        String userId = "";
        // Takes the part before the last "@"; a jid without "@" yields "".
        int end = jid.lastIndexOf('@');
        if (end != -1) {
            userId = jid.substring(0, end);
        }
        return userId;
    }


    /**
     * setting the media status using message body details
     *
     * @param messageDetail more details about message.
     * @return MessageDetail the constructed message detail
     */
    private static MessageDetail setMessageBody(MessageDetail messageDetail) {
        // Assumes media types always carry a media detail; getMedia is not null checked here.
        if (FlyUtils.isMediaType(messageDetail.getMessageType())) {
            MediaDetail mediaDetail = messageDetail.getMedia();
            mediaDetail.setMediaUploadStatus(2);
            mediaDetail.setCaption("");
            messageDetail.setMedia(mediaDetail);
        }
        return messageDetail;
    }

}
