/*
 * Image transitions that put a loaded drawable onto an ImageTarget. CrossFadeTransition wraps the
 * target's current drawable and the result's drawable in a CrossfadeDrawable lasting
 * durationMillis, then hands it to target.a for a SuccessResult or to target.d for an ErrorResult.
 * Its factory picks a cross-fade only for a SuccessResult not served from the memory cache and
 * falls back to DirectTransition for everything else.
 */
package transition;

import app.banner.DataSource;
import app.drawable.CrossfadeDrawable;
import app.localization2.LocalizationDataSource.LocalizationResult.ErrorResult;
import app.imagerequest.ImageResult;
import app.localization2.LocalizationDataSource.LocalizationResult.SuccessResult;
import app.size.Scale;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

public final class CrossFadeTransition implements Transition {
    public final ImageTarget transitionTarget;
    public final ImageResult request;
    public final int durationMillis;

    public CrossFadeTransition(ImageTarget imageTarget, ImageResult imageResult, int durationMillis) {
        this.transitionTarget = imageTarget;
        this.request = imageResult;
        this.durationMillis = durationMillis;
        // Zero or negative durations fail at construction, so transition() always works with a
        // positive length.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void transition() {
        ImageTarget target = this.transitionTarget;
        Drawable drawable = target.getDrawable();
        ImageResult imageResult = this.request;
        Drawable drawable2 = imageResult.getDrawable();
        // The fade uses the scale set on the original request.
        Scale scale = imageResult.getRequest().scale;
        // fadeStart is true except for a SuccessResult with flag g set; an ErrorResult always
        // passes true.
        boolean fadeStart = true;
        if ((imageResult instanceof SuccessResult) && ((SuccessResult) imageResult).g) {
            fadeStart = false;
        }
        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(drawable, drawable2, scale, this.durationMillis, fadeStart);
        if (imageResult instanceof SuccessResult) {
            target.a(crossfadeDrawable);
        } else {
            // Any result other than SuccessResult or ErrorResult throws
            // NoWhenBranchMatchedException, after the CrossfadeDrawable has already been built.
            if (!(imageResult instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            target.d(crossfadeDrawable);
        }
    }

    public static final class CrossFadeFactory implements Transition.TransitionFactory {
        public final int durationMillis;

        // Bit 0 of defaults selects the default duration of 100 ms.
        public CrossFadeFactory(int durationMillis, int defaults) {
            // Bit 0 replaces whatever duration was passed; the no-arg constructor passes (0, 3),
            // bit 0 is set, and the duration becomes 100.
            if ((defaults & 1) != 0) {
                durationMillis = 100;
            }
            this.durationMillis = durationMillis;
            // The check runs after the default is applied, so (0, 0) throws while (0, 1) gives
            // 100.
            if (durationMillis <= 0) {
                throw new IllegalArgumentException("durationMillis must be > 0.");
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CrossFadeFactory)) {
                return false;
            }
            // Factories compare by duration alone, matching hashCode.
            return this.durationMillis == ((CrossFadeFactory) obj).durationMillis;
        }

        public CrossFadeFactory() {
            this(0, 3);
        }

        @Override
        public final Transition createTransition(ImageTarget imageTarget, ImageResult imageResult) {
            // Errors and memory-cache hits get a DirectTransition, so a cached image appears at
            // once without fading.
            return (!(imageResult instanceof SuccessResult) || ((SuccessResult) imageResult).dataSource == DataSource.MEMORY_CACHE) ? new DirectTransition(imageTarget, imageResult) : new CrossFadeTransition(imageTarget, imageResult, this.durationMillis);
        }

        @Override
        public final int hashCode() {
            // Depends only on durationMillis plus a fixed constant; for example 100 gives 100 * 31
            // + 1237 = 4337.
            return this.durationMillis * 31 + 1237;
        }
    }
}
