/*
 * Transition that puts the result's own drawable onto the target at once, without animation: a
 * SuccessResult's drawable goes to target.a and an ErrorResult's to target.d. DirectFactory
 * creates one for every request, and Transition.TransitionFactory.DEFAULT_FACTORY is a
 * DirectFactory.
 */
package transition;

import app.localization2.LocalizationDataSource.LocalizationResult.ErrorResult;
import app.imagerequest.ImageResult;
import app.localization2.LocalizationDataSource.LocalizationResult.SuccessResult;
import app.ui.image.Target;

import kotlin.NoWhenBranchMatchedException;

public final class DirectTransition implements Transition {
    public final ImageTarget target;
    public final ImageResult request;

    public DirectTransition(ImageTarget imageTarget, ImageResult imageResult) {
        this.target = imageTarget;
        this.request = imageResult;
    }

    @Override
    public final void transition() {
        ImageResult imageResult = this.request;
        boolean isSuccess = imageResult instanceof SuccessResult;
        // Only the Target methods a and d are used, so the ImageTarget is held by its supertype
        // here.
        Target target = this.target;
        if (isSuccess) {
            target.a(((SuccessResult) imageResult).drawable);
        } else {
            // Any other result type throws NoWhenBranchMatchedException and the target is left
            // unchanged.
            if (!(imageResult instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            target.d(((ErrorResult) imageResult).drawable);
        }
    }

    public static final class DirectFactory implements Transition.TransitionFactory {
        @Override
        public final boolean equals(Object obj) {
            // DirectFactory has no state, so any two instances are equal.
            return obj instanceof DirectFactory;
        }

        @Override
        public final int hashCode() {
            // Class-based hash, so it matches equals for all instances.
            return DirectFactory.class.hashCode();
        }

        @Override
        public final Transition createTransition(ImageTarget imageTarget, ImageResult imageResult) {
            return new DirectTransition(imageTarget, imageResult);
        }
    }
}
