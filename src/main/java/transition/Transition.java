/*
 * Contract for applying an image result to a target, plus the factory that builds one transition
 * per target and result.
 */
package transition;

import app.imagerequest.ImageResult;

public interface Transition {

    void transition();

    public interface TransitionFactory {

        /**
         * Shared DirectFactory used as the default, so results show without a fade.
         */
        public static final DirectTransition.DirectFactory DEFAULT_FACTORY = new DirectTransition.DirectFactory();

        Transition createTransition(ImageTarget imageTarget, ImageResult imageResult);
    }
}
