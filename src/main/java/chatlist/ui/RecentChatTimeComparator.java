/*
 * Orders RecentChat entries by last message time.
 */
package chatlist.ui;

import com.talvotra.api.models.RecentChat;

import java.util.Comparator;

// newest chats first
public final class RecentChatTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, and compareValues ranks null below any value, so chats with
        // no last message time sort after all others.
        return kotlin.comparisons.ComparisonsKt.compareValues(((RecentChat) obj2).getLastMessageTime(), ((RecentChat) obj).getLastMessageTime());
    }
}
