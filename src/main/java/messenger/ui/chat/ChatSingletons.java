package messenger.ui.chat;

import composable.ComposableLambda;

/**
 * Holds composable lambdas that capture nothing, so each is created once per process.
 */
public final class ChatSingletons {
    public static final ComposableLambda chatFooterLambda = new ComposableLambda(532116089, ChatPreviewLambda.INSTANCE, false);
}
