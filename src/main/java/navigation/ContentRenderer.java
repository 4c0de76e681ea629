/*
 * Renders chat bot categories from their view model in Compose, given a modifier and change flags.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import chatbot.categories.ChatBotCategoriesViewModel;

public interface ContentRenderer {
    void render(ChatBotCategoriesViewModel viewModel, Modifier modifier, Composer composer, int changed);
}
