package com.talvotra.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.ChatManager;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;
import com.talvotra.views.CustomToast;

import java.io.File;
import java.util.List;
import java.util.Random;


/**
 * This class do some file related operation and other chatUtilsOperations.
 */
@SuppressWarnings("unused")
public class ChatUtilsOperations {

    /**
     * One Random per instance, reused for every generated string.
     */
    private Random random;

    /**
     * constructor method for ChatUtilsOperations class.
     */
    public ChatUtilsOperations() {
        random = new Random();
    }

    /**
     * share or copy the selected text messages to other apps
     *
     * @param messageidlist containing all the mId of the ticked messages.
     * @param context       to know the context of the activity.
     */
    public void copyOrShareMsg(List<String> messageidlist, Context context) {
        try {
            StringBuilder clipBoardmessage = new StringBuilder();

            Message message;
            MessageDetail messageDetail;
            int size = messageidlist.size();
            for (int i = 0; i < size; i++) {
                try {
                // Each id is looked up in order; a failure on one message is logged and reported,
                // and the loop moves on to the next.
                message = FlyDatabaseManager.MESSAGE.getMessage(messageidlist.get(i));
                messageDetail = message.getMsgBody();
                clipBoardmessage.append(messageDetail.getMessage());
                // Texts are joined with "\n", with no newline after the last one.
                if (i != size - 1) {
                    clipBoardmessage.append("\n");
                }
                if (!"text".equals(message.getMsgType()) && !"auto_text".equals(message.getMsgType())) {
                    String type = message.getMsgType();
                    String path = messageDetail.getMedia().getLocalPath();
                    File filepath = new File(path);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    Uri screenshotUri = FileProvider.getUriForFile(context, ChatManager.INSTANCE.getFileProviderAuthority(), filepath);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    sharingIntent.setType(type + "/*");
                    context.startActivity(sharingIntent);
                } else {
                    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", clipBoardmessage);
                    // The clipboard is reset on every text item with the text gathered so far, so
                    // the last one holds all of it.
                    manager.setPrimaryClip(clipData);
                    // The toast appears once, on the first item only, and reports the total list
                    // size.
                    if(i==0) {
                        CustomToast.show(context, size + " " + "Text copied successfully to the clipboard");
                    }
                }
                } catch (Exception e) {
                    LogMessage.e("ChatSdk", e);
                    CustomToast.show(context, "Unable to copy or share the message");
                }
            }
        } catch (Exception e) {
            LogMessage.e("ChatSdk", e);
        }
    }

    /**
     * return a random string.
     *
     * @return a random string value.
     */
    public String generateRandomString() {
        // The minus sign is dropped, so -42 gives "Mobile-42"; 42 and -42 give the same string.
        return "Mobile-" + String.valueOf(random.nextInt()).replace("-", "");
    }
}
