/*
 * Declares one method that builds a Modifier from a key function, a content function and an
 * interaction source.
 */
package app.reorderable;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ReorderableItemFactory {
    Modifier createContent(Function1 key, Function0 content, MutableInteractionSource composer);
}
