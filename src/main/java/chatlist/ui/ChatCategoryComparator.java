package chatlist.ui;

import java.util.Comparator;

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact;

import kotlin.comparisons.ComparisonsKt;

// orders contacts by the rank of their chat category (assistant bot, AI chat bot, then the rest,
// as the when of ChatsListViewModel ranks them)
public final class ChatCategoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer obj3;
        // Default rank 2 for the second argument when its category matches neither mapped case.
        int i = 2;
        switch (((MessengerContact) obj).getCategory()) {
            case ASSISTANT_BOT:
                obj3 = 0;
                break;
            case AI_CHAT_BOT:
                obj3 = 1;
                break;
            default:
                obj3 = 2;
                break;
        }
        switch (((MessengerContact) obj2).getCategory()) {
            case ASSISTANT_BOT:
                i = 0;
                break;
            case AI_CHAT_BOT:
                i = 1;
                break;
        }
        return ComparisonsKt.compareValues(obj3, Integer.valueOf(i));
    }
}
