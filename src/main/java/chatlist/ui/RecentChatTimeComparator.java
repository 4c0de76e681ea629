package chatlist.ui;

import com.talvotra.api.models.RecentChat;

import java.util.Comparator;

import app.util.ClipModifiers;

// newest chats first
public final class RecentChatTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ClipModifiers.compare(((RecentChat) obj2).getLastMessageTime(), ((RecentChat) obj).getLastMessageTime());
    }
}
