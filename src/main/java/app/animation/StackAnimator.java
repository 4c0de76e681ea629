/*
 * Generic contract for drawing a Decompose ChildStack inside a composition, given a modifier, the
 * child content and the Composer with its flags.
 */
package app.animation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.arkivanov.decompose.router.stack.ChildStack;

public interface StackAnimator<C, T> {

    void animate(ChildStack stack, Modifier modifier, ComposableLambdaImpl content, Composer composer, int i);

}
