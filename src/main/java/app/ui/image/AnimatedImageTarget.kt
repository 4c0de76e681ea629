/*
 * Shows loader-supplied drawables in an ImageView and lets an animated drawable run only while the
 * lifecycle is started. Every load callback goes through setDrawable, which stops the old
 * drawable's animation, swaps in the new drawable and calls updateAnimation. updateAnimation
 * starts or stops the current drawable according to isStarted, which onStart and onStop toggle.
 * Equality and hashing follow the ImageView, so two targets on one view compare equal.
 */
package app.ui.image

import app.ui.target.ImageTarget
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedImageTarget(val imageView: ImageView) : DrawableTarget, ImageTarget, DefaultLifecycleObserver {

    /**
     * This starts as false, so a drawable set before onStart stays stopped.
     */
    var isStarted = false

    override val view get() = imageView

    override fun onLoadStarted(drawable: Drawable?) = setDrawable(drawable)

    override fun onLoadFailed(drawable: Drawable?) = setDrawable(drawable)

    override fun onLoadCleared(drawable: Drawable?) = setDrawable(drawable)

    override fun getCurrentDrawable(): Drawable? = imageView.drawable

    override fun equals(other: Any?) = this === other || other is AnimatedImageTarget && imageView == other.imageView

    override fun hashCode() = imageView.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun updateAnimation() {
        (imageView.drawable as? Animatable)?.run {
            if (isStarted) start() else stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

}
