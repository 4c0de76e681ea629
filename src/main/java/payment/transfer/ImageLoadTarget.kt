/*
 * A Coil image target that acts only on success: it shows the fragment's avatar container and
 * hides its placeholder, while start and error change nothing.
 */
package payment.transfer

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target

class ImageLoadTarget(fragment: PhonePaymentFragment) : Target {
    val fragment: PhonePaymentFragment

    init {
        this.fragment = fragment
    }

    override fun onStart(drawable: Drawable?) {
    }

    override fun onError(drawable: Drawable?) {
    }

    override fun onSuccess(drawable: Drawable) {
        this.fragment.binding.avatarContainer.setVisibility(View.VISIBLE)
        this.fragment.binding.avatarPlaceholder.setVisibility(View.INVISIBLE)
    }
}
