/*
 * Adapts a StackAnimationCallback into an s_2 by wrapping it in a CallbackStackAnimator.
 */
package app.animation;

import app.animation.s_2;

public final class StackAnimations {

    public static s_2 createStackAnimation(StackAnimationCallback callback) {
        return new s_2<>(new CallbackStackAnimator(callback));
    }

}
