/*
 * Single-method callback that is handed a stack animation's direction, an enter-or-exit flag, a
 * finish callback, the child content and the Composer.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction;

import kotlin.jvm.functions.Function0;

public interface StackAnimationCallback {
    void onAnimate(Direction direction, boolean isEnter, Function0 onFinished, androidx.compose.runtime.internal.ComposableLambdaImpl content, Composer composer, int i);
}
