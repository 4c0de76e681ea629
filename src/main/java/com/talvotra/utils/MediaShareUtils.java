/*
 * Opens the system share chooser for media files held by messages. Both methods turn local file
 * paths into content URIs through FileProvider with the chat authority, grant read access to the
 * receiving app and start a chooser. Any exception is logged, and then nothing is shown.
 */
package com.talvotra.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.ChatManager;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaShareUtils {

    /**
     * Each id must name a stored message with media whose local path lies inside the provider's
     * configured paths. getUriForFile throws otherwise, and one failure stops the whole share.
     */
    public void shareMediaExternal(List<String> mediaUrl, final Context context) {
        Intent shareIntent;
        try {
            ArrayList<Uri> uri = new ArrayList<>();
            for (String item : mediaUrl) {
                Message message = FlyDatabaseManager.MESSAGE.getMessage(item);
                final MessageDetail messageDetail = message.getMsgBody();
                final String localPath = messageDetail.getMedia().getLocalPath();
                uri.add(FileProvider.getUriForFile(context, ChatManager.INSTANCE.getFileProviderAuthority(), new File(localPath)));
            }
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("*/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri);
            // addFlags keeps the read-grant flag added above alongside NEW_TASK on the
            // inner intent. NEW_TASK is needed when context is not an Activity.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share Media");
            // The chooser is the intent actually started, so it also needs NEW_TASK when the
            // context is not an Activity.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            LogMessage.e("ChatSdk", e);
        }
    }

    public void shareMediaExternal(final Context context, String media) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, ChatManager.INSTANCE.getFileProviderAuthority(), new File(media)));
            share.setType("image/*");
            // As above, this keeps FLAG_GRANT_READ_URI_PERMISSION.
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(share, "Share image");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            LogMessage.e("ChatSdk", e);
        }
    }
}
