package com.talvotra.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.zalderio.flycommons.Constants;
import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.R;
import com.talvotra.api.ChatManager;
import com.talvotra.model.ContactMessage;
import com.talvotra.model.GroupUser;
import com.talvotra.model.LocationMessage;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>
 * Utility class. This class contains methods related to the chat SDK.
 */
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    private static Gson gson = null;

    /**
     * private constructor to prevent instantiation..
     */
    private Utils() {
    }

    /**
     * To encode the given string to UTF-8.
     *
     * @param text - input string
     * @return returns string
     */
    public static String convertUtfEncodedText(String text) {
        String convertedString = null;
        try {
            // Form-style URL encoding turns spaces into "+", e.g. "a b" becomes "a+b". Returns
            // null if encoding fails.
            convertedString = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogMessage.e(e);
        }
        return convertedString;
    }

    /**
     * Create Broadcast message object with message Body.
     *
     * @param message      - input message object
     * @param id           new message id.
     * @param msgTemplates message details
     * @return returns broadcast message details object.
     */
    public static Message createBroadcastMessageWithNewMessageBody(Message message, String id, MessageDetail msgTemplates) {
        Message broadcastMessage = new Message();
        broadcastMessage.setMid(id);
        broadcastMessage.setBroadcastMid(message.getBroadcastMid());
        broadcastMessage.setChatType(message.getChatType());
        broadcastMessage.setChatUser(message.getChatUser());
        broadcastMessage.setFavourite(message.getFavourite());
        broadcastMessage.setSkipMediaCheck(message.isSkipMediaCheck());
        broadcastMessage.setGroupChatSender(message.getGroupChatSender());
        broadcastMessage.setIsCarbon(message.getIsCarbon());
        broadcastMessage.setIsDeleted(message.getIsDeleted());
        broadcastMessage.setIsSender(message.getIsSender());
        broadcastMessage.setMessageInfo(message.getMessageInfo());
        broadcastMessage.setMsgTime(message.getMsgTime());
        broadcastMessage.setMsgType(message.getMsgType());
        broadcastMessage.setReplyTo(message.getReplyTo());
        broadcastMessage.setSender(message.getSender());
        broadcastMessage.setStatus(message.getStatus());
        broadcastMessage.setTranslated(message.getTranslated());
        broadcastMessage.setRecall(message.getRecall());
        broadcastMessage.setTranslatedString(message.getTranslatedString());
        MessageDetail messageDetail = new MessageDetail(id);
        messageDetail.setMessage(msgTemplates.getMessage());
        messageDetail.setMessageType(msgTemplates.getMessageType());
        messageDetail.setReplyTo(msgTemplates.getReplyTo());
        // Media fields are copied from the template, not from the message, so each recipient gets
        // its own MediaDetail keyed by the new id.
        if (FlyUtils.isMediaType(message.getMsgType())) {
            MediaDetail mediaDetail = new MediaDetail(id);
            mediaDetail.setCaption(msgTemplates.getMedia().getCaption());
            mediaDetail.setDataTransferred(msgTemplates.getMedia().getDataTransferred());
            mediaDetail.setDuration(msgTemplates.getMedia().getDuration());
            mediaDetail.setAudioType(msgTemplates.getMedia().getAudioType());
            mediaDetail.setFileName(msgTemplates.getMedia().getFileName());
            mediaDetail.setFileSize(msgTemplates.getMedia().getFileSize());
            mediaDetail.setFileType(msgTemplates.getMedia().getFileType());
            mediaDetail.setFileKey(msgTemplates.getMedia().getFileKey());
            mediaDetail.setFileUrl(msgTemplates.getMedia().getFileUrl());
            mediaDetail.setMediaDownloadStatus(msgTemplates.getMedia().getMediaDownloadStatus());
            mediaDetail.setMediaUploadStatus(msgTemplates.getMedia().getMediaUploadStatus());
            mediaDetail.setWebWidth(msgTemplates.getMedia().getWebWidth());
            mediaDetail.setWebHeight(msgTemplates.getMedia().getWebHeight());
            mediaDetail.setAndroidWidth(msgTemplates.getMedia().getAndroidWidth());
            mediaDetail.setAndroidHeight(msgTemplates.getMedia().getAndroidHeight());
            mediaDetail.setLocalPath(msgTemplates.getMedia().getLocalPath());
            mediaDetail.setMultipleShare(msgTemplates.getMedia().isMultipleShare());
            mediaDetail.setProgressStatus(msgTemplates.getMedia().getProgressStatus());
            mediaDetail.setThumbImage(msgTemplates.getMedia().getThumbImage());
            mediaDetail.setUsersJIDForShare(msgTemplates.getMedia().getUsersJIDForShare());
            messageDetail.setMedia(mediaDetail);
        } else if (message.getMsgType().equals("contact")) {
            ContactMessage contactMessage = new ContactMessage(id);
            contactMessage.setActiveStatus(msgTemplates.getContact().getActiveStatus());
            contactMessage.setName(msgTemplates.getContact().getName());
            contactMessage.setPhoneNumber(msgTemplates.getContact().getPhoneNumber());
            messageDetail.setContact(contactMessage);
        } else if (message.getMsgType().equals("location")) {
            LocationMessage locationMessage = new LocationMessage(id);
            locationMessage.setLongitude(msgTemplates.getLocation().getLongitude());
            locationMessage.setLatitude(msgTemplates.getLocation().getLatitude());
            messageDetail.setLocation(locationMessage);
        }
        broadcastMessage.setMsgBody(messageDetail);
        return broadcastMessage;

    }

    /**
     * Create broadcast message object with new message ID).
     *
     * @param message     - input message object.
     * @param newMessagId new message id.
     * @param user        - group users details.
     * @return returns broadcast message
     */
    public static Message createBroadcastMessageWithNewMessageId(Message message, String newMessagId, GroupUser user) {
        Message broadcastMessage = new Message();
        broadcastMessage.setMid(newMessagId);
        broadcastMessage.setChatUser(user.getUserJid());
        broadcastMessage.setBroadcastMid(message.getBroadcastMid());
        broadcastMessage.setFavourite(message.getFavourite());
        broadcastMessage.setMsgTime(message.getMsgTime());
        broadcastMessage.setGroupChatSender(message.getGroupChatSender());
        broadcastMessage.setMessageInfo(message.getMessageInfo());
        broadcastMessage.setMsgType(message.getMsgType());
        broadcastMessage.setIsCarbon(message.getIsCarbon());
        broadcastMessage.setIsSender(message.getIsSender());
        broadcastMessage.setSender(message.getSender());
        broadcastMessage.setIsDeleted(message.getIsDeleted());
        broadcastMessage.setSkipMediaCheck(message.isSkipMediaCheck());
        broadcastMessage.setTranslated(message.getTranslated());
        broadcastMessage.setRecall(message.getRecall());
        broadcastMessage.setReplyTo(message.getReplyTo());
        broadcastMessage.setTranslatedString(message.getTranslatedString());
        broadcastMessage.setStatus(message.getStatus());
        // Each broadcast copy is sent as a one-to-one chat to the group user, whatever the source
        // chat type was.
        broadcastMessage.setChatType("chat");
        // The body is rebuilt from the source message itself, unlike
        // createBroadcastMessageWithNewMessageBody, which takes a separate template.
        MessageDetail messageDetail = message.getMsgBody();
        MessageDetail broadcastMessageDetail = new MessageDetail(newMessagId);
        broadcastMessageDetail.setMessageType(messageDetail.getMessageType());
        broadcastMessageDetail.setMessage(messageDetail.getMessage());
        broadcastMessageDetail.setReplyTo(messageDetail.getReplyTo());
        if (FlyUtils.isMediaType(message.getMsgType())) {
            MediaDetail mediaDetail = new MediaDetail(newMessagId);
            mediaDetail.setDataTransferred(messageDetail.getMedia().getDataTransferred());
            mediaDetail.setFileUrl(messageDetail.getMedia().getFileUrl());
            mediaDetail.setDuration(messageDetail.getMedia().getDuration());
            mediaDetail.setAudioType(messageDetail.getMedia().getAudioType());
            mediaDetail.setFileSize(messageDetail.getMedia().getFileSize());
            mediaDetail.setCaption(messageDetail.getMedia().getCaption());
            mediaDetail.setFileName(messageDetail.getMedia().getFileName());
            mediaDetail.setFileType(messageDetail.getMedia().getFileType());
            mediaDetail.setFileKey(messageDetail.getMedia().getFileKey());
            mediaDetail.setMediaDownloadStatus(messageDetail.getMedia().getMediaDownloadStatus());
            mediaDetail.setMediaUploadStatus(messageDetail.getMedia().getMediaUploadStatus());
            mediaDetail.setWebWidth(messageDetail.getMedia().getWebWidth());
            mediaDetail.setWebHeight(messageDetail.getMedia().getWebHeight());
            mediaDetail.setAndroidWidth(messageDetail.getMedia().getAndroidWidth());
            mediaDetail.setAndroidHeight(messageDetail.getMedia().getAndroidHeight());
            mediaDetail.setLocalPath(messageDetail.getMedia().getLocalPath());
            mediaDetail.setUsersJIDForShare(messageDetail.getMedia().getUsersJIDForShare());
            mediaDetail.setProgressStatus(messageDetail.getMedia().getProgressStatus());
            mediaDetail.setMultipleShare(messageDetail.getMedia().isMultipleShare());
            mediaDetail.setThumbImage(messageDetail.getMedia().getThumbImage());
            broadcastMessageDetail.setMedia(mediaDetail);
        } else if (message.getMsgType().equals("location")) {
            LocationMessage locationMessage = new LocationMessage(newMessagId);
            locationMessage.setLatitude(messageDetail.getLocation().getLatitude());
            locationMessage.setLongitude(messageDetail.getLocation().getLongitude());
            broadcastMessageDetail.setLocation(locationMessage);
        } else if (message.getMsgType().equals("contact")) {
            ContactMessage contactMessage = new ContactMessage(newMessagId);
            contactMessage.setName(messageDetail.getContact().getName());
            contactMessage.setActiveStatus(messageDetail.getContact().getActiveStatus());
            contactMessage.setPhoneNumber(messageDetail.getContact().getPhoneNumber());
            broadcastMessageDetail.setContact(contactMessage);
        }

        broadcastMessage.setMsgBody(broadcastMessageDetail);
        return broadcastMessage;
    }

    /**
     * get current time from machine.
     *
     * @return returns current time.
     */
    public static String getCurrentTime() {
        // Times are kept in microseconds: milliseconds times 1000, e.g. 1700000000000 ms becomes
        // 1700000000000000.
        return String.valueOf(System.currentTimeMillis() * 1000L);
    }

    /**
     * convert the given date to epoch time.
     *
     * @param inputDate - date to be converted.
     * @return returns epoch time.
     */
    public static String getEpochTime(String inputDate) {
        String epochTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The input is read as UTC wall-clock time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = sdf.parse(inputDate);
            // Formatting and re-parsing with the default zone on the same formatter gives back the
            // same instant, so the result is the UTC instant in microseconds.
            sdf.setTimeZone(TimeZone.getDefault());
            epochTime = String.valueOf(sdf.parse(sdf.format(date)).getTime() * 1000L);
        } catch (ParseException pe) {
            LogMessage.e(TAG, pe);
            // Unparseable input falls back to the current time rather than an empty string.
            epochTime = ChatUtils.getCurrentTime();
        }
        return epochTime;
    }

    /**
     * get file size in MB,Gb,KB,Bytes.
     *
     * @param fileSize input file size
     * @return returns File size in MB,Gb,KB,Bytes.
     */
    public static String getFileSizeText(String fileSize) {
        StringBuilder fileSizeText = new StringBuilder();
        // Throws NumberFormatException for a non-integer string; the value is the size in bytes.
        double fileSizes = Long.parseLong(fileSize);
        // Thresholds are strict, so exactly 1024 bytes shows as "1024 B" rather than "1.0 KB";
        // 1536 bytes shows as 1.5 KB.
        if (fileSizes > 1073741824.0) {
            fileSizeText.append(getRoundedFileSize(fileSizes / 1073741824.0)).append(" ")
                    .append(ChatManager.applicationContext.getResources().
                            getString(R.string.fly_file_size_convention_gb));
        } else if (fileSizes > 1048576.0) {
            fileSizeText.append(getRoundedFileSize(fileSizes / 1048576.0)).append(" ")
                    .append(ChatManager.applicationContext.getResources().
                            getString(R.string.fly_file_size_convention_mb));
        } else if (fileSizes > 1024.0) {
            fileSizeText.append(getRoundedFileSize(fileSizes / 1024.0)).append(" ")
                    .append(ChatManager.applicationContext.getResources().
                            getString(R.string.fly_file_size_convention_kb));
        } else {
            // Below 1 KB the original string is shown unrounded.
            fileSizeText.append(fileSize).append(" ")
                    .append(ChatManager.applicationContext.getResources().getString(R.string.fly_file_size_convention_b));
        }
        return String.valueOf(fileSizeText);
    }

    /**
     * Gets the date string from timestamp.
     *
     * @param time - time to be converted in UTC format.
     * @return returns date string.
     */
    public static String getFormattedDate(long time) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
        // The input is in microseconds and is divided back to the milliseconds that Date expects.
        time = time / 1000;
        return dateFormat.format(new Date(time));
    }

    /**
     * get the formatted phone number.
     *
     * @param phoneNumber - phone number to be formatted.
     * @return returns formatted phone number.
     */
    public static String getFormattedPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        // Numbers starting with "*" are logged as invalid and returned unformatted.
        if (phoneNumber.startsWith("*")) {
            LogMessage.d(TAG, "Invalid PhoneNumber:" + phoneNumber);
            return phoneNumber;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(ChatManager.applicationContext);

        try {
            Phonenumber.PhoneNumber phoneNumberObject;
            // The stored number is expected without a leading "+", so one is added and no default
            // region is needed.
            phoneNumberObject = phoneUtil.parse("+" + phoneNumber, null);
            int countryCode = phoneNumberObject.getCountryCode();
            String formattedPhoneNumber = phoneUtil.format(phoneNumberObject, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            // A national trunk "0" added by formatting is removed when the input did not start
            // with that digit, giving e.g. "+44 7911 123456" instead of "+44 07911 123456".
            if (!phoneNumber.substring(0, 1).equals(formattedPhoneNumber.substring(0, 1)) && formattedPhoneNumber.startsWith("0")) {
                formattedPhoneNumber = formattedPhoneNumber.substring(1);
            }
            phoneNumber = "+" + countryCode + " " + formattedPhoneNumber;
        } catch (NumberParseException e) {
            LogMessage.e(TAG, e);
        }
        return phoneNumber;
    }

    /**
     * To create a singleton instance of gson.
     *
     * @return Instance of GSON.
     */
    public static Gson getGSONInstance() {
        // Lazy and unsynchronised; concurrent first calls may each build an instance, which is
        // harmless since all are equivalent.
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Get the id from full Jabber Id (JID).
     *
     * @param jid - jid to be converted.
     * @return - returns ID from JID. (Example: 9900@example outputs 9900)
     */
    public static String getIdFromJid(String jid) {
        String id = null;
        int i = jid.lastIndexOf('@');
        if (i != -1) {
            // The last "@" is used, so "a@b@c" gives "a@b"; input with no "@" is returned whole. A
            // null jid throws.
            return jid.substring(0, i);
        } else {
            id = jid;
        }

        return id;
    }

    /**
     * get the JID from group user ID.
     *
     * @param userId - userid to be converted.
     * @param ctx    - calling activity context.
     * @return full form of JID.
     */
    public static String getJidFromGroupUser(String userId, Context ctx) {
        // The context is not used; group JIDs always live under the "mix." subdomain.
        return userId + "@mix." + Constants.getDomain();
    }

    /**
     * Get JID from phone number.
     *
     * @param ctx               - calling activity context.
     * @param phoneNumber       - phone number to be converted.
     * @param defaultRegionCode - Country code to be validated with the given phone number.
     * @return - Full JID.
     */
    @Nullable
    public static String getJidFromPhoneNumber(Context ctx, String phoneNumber, String defaultRegionCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(ctx);
        if (phoneNumber.startsWith("*")) {
            LogMessage.d(TAG, "Invalid PhoneNumber:" + phoneNumber);
            return null;
        }
        try {
            // Leading zeros are removed before parsing, so a national trunk prefix such as "0" in
            // "07911..." does not get in the way.
            String stdPhoneNumber = phoneNumber.replaceAll("^0+", "");
            Phonenumber.PhoneNumber numberWithRegion = phoneUtil.parse(stdPhoneNumber, defaultRegionCode);
            String e164Number = phoneUtil.format(numberWithRegion, PhoneNumberUtil.PhoneNumberFormat.E164);
            // The E.164 "+" is dropped, so the JID user part is digits only, e.g. "+447911123456"
            // becomes "447911123456".
            String plainPhoneData = e164Number.replace("+", "");
            return plainPhoneData + "@" + Constants.getDomain();
        } catch (NumberParseException e) {
            LogMessage.e(TAG, e);
            return null;
        }
    }

    /**
     * Get full form of JID from user id.
     *
     * @param userId - userid to be converted.
     * @return - JID.
     */
    public static String getJidFromUser(String userId) {
        return userId + "@" + Constants.getDomain();
    }

    /**
     * Get the Map preview image URL using latitude and longitude.
     *
     * @param latitude  - map latitude.
     * @param longitude - map longitude.
     * @return returns Google map preview image URL.
     */
    public static String getMapImageUri(double latitude, double longitude) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://maps.googleapis.com/maps/api/staticmap?center=").append(latitude).append(",")
                .append(longitude).append("&zoom=13&size=").append("200x200").append("&markers=color:red|")
                .append(latitude).append(",").append(longitude).append("&key=");
        // The key is read from preferences on every call, so a key saved later is picked up
        // without rebuilding anything.
        return urlBuilder.append(SharedPreferenceManager.instance.getString("mapApiKey")).toString();
    }

    /**
     * Builds a local notification message whose id is the current millisecond time followed by the
     * jid.
     */
    public static Message getNotificationMessage(String jid, String stanza, String msgTime) {
        Message message = new Message();
        String mid = System.currentTimeMillis() + jid;
        message.setMid(mid);
        message.setIsSender(false);
        if (msgTime != null) {
            // A time containing ":" is taken as a UTC date string and converted to microseconds;
            // anything else is assumed to be epoch microseconds already.
            msgTime = msgTime.contains(":") ? getEpochTime(msgTime) : msgTime;
            message.setMsgTime(msgTime);
        } else {
            message.setMsgTime(ChatUtils.getCurrentTime());
        }
        message.setChatUser(jid);
        message.setMsgType("notification");
        MessageDetail messageDetail = new MessageDetail(mid);
        messageDetail.setMessageType("notification");
        messageDetail.setMessage(stanza);
        message.setMsgBody(messageDetail);
        return message;
    }

    /**
     * get the rounded value of file size.
     *
     * @param fileSizes - input file sizes.
     * @return - returns rounded file size.
     */
    private static double getRoundedFileSize(double fileSizes) {
        BigDecimal bigDecimal = BigDecimal.valueOf(fileSizes);
        // Two decimals with HALF_UP, e.g. 1.005 becomes 1.01. BigDecimal.valueOf uses the double's
        // shortest decimal text, which avoids binary-representation drift.
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * To extract the phone number from Jabber Id(JID).
     */
    public static String getTrimmedPhoneNumber(String jid) {
        int i = jid.lastIndexOf('@');
        if (i != -1) {
            return jid.substring(0, i);
        } else {
            // Unlike getIdFromJid, a string without "@" gives "" instead of the input.
            return "";
        }
    }

    /**
     * To decode the given string from UTF-8.
     *
     * @param text - input string.
     * @return returns string.
     */
    public static String getUtfDecodedText(String text) {
        String decodedString = null;
        try {
            // Form decoding, so "+" becomes a space; malformed "%" escapes throw
            // IllegalArgumentException, which is not caught.
            decodedString = URLDecoder.decode(text, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            LogMessage.e(e);
        }
        return decodedString;
    }

    /**
     * Hide keyboard in chat screen.
     *
     * @param context - calling activity context.
     * @param view    - calling view instance.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The method to check whether the given list has values.
     *
     * @param list - input list
     * @return - returns true if list has values otherwise false.
     */
    public static <T> boolean isListExist(List<T> list) {
        return list != null && (!list.isEmpty());
    }

    /**
     * The method to check whether the service is already running or not.
     *
     * @param context          - calling activity context.
     * @param serviceClassName - Service class name.
     * @return returns true if service already running otherwise false.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Since Android 8 only the caller's own
        // services are listed.
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (runningServiceInfo.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats charText charRepeatCount times; zero or a negative count gives "". The trim also
     * removes leading or trailing whitespace from the repeated text.
     */
    public static String keyText(String charText, int charRepeatCount) {
        StringBuilder keyTextBuilder = new StringBuilder();
        for (int i = 0; i < charRepeatCount; i++)
            keyTextBuilder.append(charText);
        return Utils.returnEmptyStringIfNull(keyTextBuilder.toString());
    }

    /**
     * Call this Method, when string is null.
     *
     * @param text - input text.
     * @return empty string if string is null.
     */
    public static String returnEmptyStringIfNull(String text) {
        // Besides replacing null, non-null text is trimmed.
        return text == null ? "" : text.trim();

    }

    /**
     * returns zero if the given string is empty.
     *
     * @param input input value.
     * @return returns zero if string is empty otherwise string value.
     */
    public static int returnZeroIfStringEmpty(String input) {
        // isDigitsOnly rejects signs, so "-5" returns 0; more than ten digits, such as
        // "99999999999", still throws NumberFormatException.
        if (!TextUtils.isEmpty(input) && (TextUtils.isDigitsOnly(input))) {
            return Integer.parseInt(input);
        } else
            return 0;
    }

    /**
     * help method to return empty string when Object is null else value string.
     *
     * @param object object value
     * @return string return empty value, if the object is null
     */
    public static String returnEmptyStringIfNull(Long object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * create notification message object
     *
     * @param id message id
     * @param chatJID chat jid
     * @param status notification message text
     * @param msgTime message time
     * @return return the Message instance
     */
    public static Message getNotificationMessage(String id, String chatJID, String status, String msgTime){
        Message message = new Message();
        message.setMid(id);
        message.setIsSender(false);
        if (msgTime != null) {
            msgTime = msgTime.contains(":") ? getEpochTime(msgTime) : msgTime;
            message.setMsgTime(msgTime);
        } else {
            message.setMsgTime(ChatUtils.getCurrentTime());
        }
        message.setChatUser(chatJID);

        // Any JID containing "mix" is treated as a group chat, matching the "@mix." domain used by
        // getJidFromGroupUser.
        if (chatJID.contains("mix")) {
            message.setChatType("groupchat");
        } else {
            message.setChatType("chat");
        }

        message.setMsgType("notification");
        message.setStatus("A");
        MessageDetail messageDetail = new MessageDetail(id);
        messageDetail.setMessageType("notification");
        messageDetail.setMessage(status);
        message.setMsgBody(messageDetail);
        return message;
    }

}
