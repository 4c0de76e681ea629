package com.talvotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.api.ChatManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Video capture related utility class.
 */
public class VideoRecUtils {

    /**
     * Instantiates a new video rec utils.
     */
    private VideoRecUtils() {
        //to prevent initiation
    }


    /**
     * Dispatch take video intent. Here we are capturing video using camera with the duration limit taken from preferences.
     *
     * @param activity - calling activity.
     * @param userJid  - used to create a directory using jid.
     * @return returns file object..
     */
    public static File dispatchTakeVideoIntent(Activity activity, String userJid) {
        // The file name is a second-resolution timestamp, so two captures in the same second for
        // one user target the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File newFile = new File(getSentParentPath(userJid),
                timeStamp + ".mp4");
        // The per-user Sent directory is created on demand; the mkdirs result is not checked.
        newFile.getParentFile().mkdirs();

        // A FileProvider content URI is required to hand the file to the camera app on newer
        // Android versions; the authority must match the provider declared by the app.
        Uri fileUri = FileProvider.getUriForFile(activity, ChatManager.INSTANCE.getFileProviderAuthority(),
                newFile);

        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                fileUri);
        // Quality 1 asks the capture app for high quality.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Throws NumberFormatException if the "videoLimit" preference is missing or not numeric.
        // The value is in seconds, as EXTRA_DURATION_LIMIT expects.
        int videoLimit = Integer.parseInt(SharedPreferenceManager.instance.getString("videoLimit"));
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoLimit);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 1);
        // Callers must match request code 3 in onActivityResult and use the returned file, since
        // the camera writes to that file instead of returning data.
        activity.startActivityForResult(takeVideoIntent, 3);
        return newFile;
    }

    /**
     * Returns the external storage directory that is used to store media files.
     *
     * @param context   - calling activity context.
     * @param imageName - give an image name to be used to store media files.
     * @return returns the media file path.
     */
    public static String getPath(Context context, String imageName) {
        // The context parameter is not used; the path is storage/mediaFolder/imageName.
        return FilePathUtils.getExternalStorage()
                + File.separator + ChatManager.getMediaFolderName() + File.separator + imageName;
    }

    /**
     * Get the path of the video to be share to other sdk users.
     *
     * @param userJid - takes as input user jid to create a directory path using jid.
     * @return returns file path to store in disk (will be saved as mp4)
     */
    public static String getSentParentPath(String userJid) {
        // Example layout: storage/mediaFolder/userJid/Sent; the jid is used as a directory name as
        // given.
        return FilePathUtils.getExternalStorage() + File.separator + ChatManager.getMediaFolderName() + File.separator
                + userJid + File.separator + "Sent";
    }

    /**
     * Deletes the temporary media file of the given name from the media folder, if it is there.
     */
    public static void deleteTempFile(String fileName) {
        File file = new File(getPath(null, fileName));
        if (file.exists()) {
            file.delete();
        }
    }
}
