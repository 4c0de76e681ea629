package notification.di;

import navigation.MessageScreenFactory;

import my.beeline.hub.menu.chat.ui.chat.OnlineChatBotScreen;

public final class ScreenFactory implements MessageScreenFactory {

    public ScreenFactory() {
    }

    @Override
    public OnlineChatBotScreen create(MessageScreenFactory.MessageArgs msg) {
        // The chat bot screen gets the message exactly as passed in.
        return new OnlineChatBotScreen(msg.message);
    }
}
