/*
 * Comparator for Message objects keyed on getMsgTime(), used to sort lists of chat messages.
 */
package app.chat;

import com.talvotra.model.Message;

import java.util.Comparator;

// Orders messages by time, newest first.
public final class MessageChatUserComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2 comes first to reverse the order; compareValues ranks null below any value, so a
        // null time sorts last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Message) obj2).getMsgTime(), ((Message) obj).getMsgTime());
    }
}
