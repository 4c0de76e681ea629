/*
 * Wraps the message carried by MessageScreenFactory.Args in a new OnlineChatBotScreen.
 */
package notification.di;

import navigation.MessageScreenFactory;

import chat.messages.OnlineChatBotScreen;

public final class ScreenFactory implements MessageScreenFactory {

    public ScreenFactory() {
    }

    @Override
    public OnlineChatBotScreen create(MessageScreenFactory.Args msg) {
        return new OnlineChatBotScreen(msg.getMessage());
    }
}
