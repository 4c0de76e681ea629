/*
 * Shares one composable lambda, keyed 532116089, wrapping ChatPreviewLambda.INSTANCE;
 * ChatSnackbarLambda uses it as icon content.
 */
package messenger.ui.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChatSingletons {
    public static final ComposableLambda chatFooterLambda = new ComposableLambdaImpl(532116089, false, ChatPreviewLambda.INSTANCE);
}
