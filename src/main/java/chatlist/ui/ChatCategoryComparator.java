package chatlist.ui;

import java.util.Comparator;

import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact;

import app.util.ClipModifiers;

// orders contacts by the rank of their chat category
public final class ChatCategoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int[] switchMap = ChatsListViewModel.WhenMappings.$SwitchMap$my$beeline$hub$feature$messenger$api$model$messages$MessengerChatCategory;
        Integer obj3;
        // Default rank 2 for the second argument when its category matches neither mapped case.
        int i = 2;
        switch (switchMap[((MessengerContact) obj).category.ordinal()]) {
            case 1:
                obj3 = 0;
                break;
            case 2:
                obj3 = 1;
                break;
            default:
                obj3 = 2;
                break;
        }
        switch (switchMap[((MessengerContact) obj2).category.ordinal()]) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
        }
        return ClipModifiers.compare(obj3, Integer.valueOf(i));
    }
}
