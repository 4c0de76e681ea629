/*
 * Splits a list of message ids, all at construction, into those whose message body carries media
 * and those without. The ids are copied, and each message is read from the database into a map of
 * id to has-media. Media ids then move to one list and what remains becomes the other. The results
 * are read through the two getters.
 */
package com.talvotra.utils;

import android.util.Log;

import com.talvotra.FlyDatabaseManager;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMessageSegregator {

    private List<String> clickedMessagesWithMedia, clickedMessagesWithoutMedia;
    private List<String> clickedMessages;
    private HashMap<String, Boolean> messageMediaMap = new HashMap<>();


    public MediaMessageSegregator(List<String> clickedMessages) {
        clickedMessagesWithMedia = new ArrayList<>();
        clickedMessagesWithoutMedia = new ArrayList<>();
        this.clickedMessages = new ArrayList<>();
        this.clickedMessages.addAll(clickedMessages);
        segregate();
    }

    private HashMap<String, Boolean> generateMessageMediaMap() {

        for (String clickedMessage : clickedMessages) {
            Message message = FlyDatabaseManager.MESSAGE.getMessage(clickedMessage);
            final MessageDetail messageDetail = message.getMsgBody();
            messageMediaMap.put(message.getMid(), messageDetail.getMedia() != null);
        }
        return messageMediaMap;
    }

    private void segregate() {

        messageMediaMap = generateMessageMediaMap();
        for (Map.Entry<String, Boolean> hasFile : messageMediaMap.entrySet()) {
            // The media list follows HashMap iteration order, not the input order, while the
            // no-media list keeps the input order.
            if (hasFile.getValue()) {
                final String mid = hasFile.getKey();
                clickedMessagesWithMedia.add(mid);
                clickedMessages.remove(mid);
            }
        }
        if (!clickedMessages.isEmpty())
            clickedMessagesWithoutMedia.addAll(clickedMessages);

        // The working copy is emptied once split, so only the two result lists hold the ids.
        clickedMessages.clear();

        for (String mid : clickedMessagesWithMedia) {
            Log.d("MMS-with", mid);
        }
    }

    public List<String> getClickedMessagesWithMedia() {
        return clickedMessagesWithMedia;
    }

    public List<String> getClickedMessagesWithoutMedia() {
        return clickedMessagesWithoutMedia;
    }
}
