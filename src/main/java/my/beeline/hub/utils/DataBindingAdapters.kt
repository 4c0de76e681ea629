/*
 * Data-binding adapters that let layout XML set the attributes nextAngle, errorText, src,
 * nextText, text and visible. Generated binding code calls the matching function when the bound
 * value changes, and each one forwards that value to a view property or setter.
 */
package my.beeline.hub.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import my.beeline.hub.ui.common.views.MovingView
import my.beeline.hub.ui.common.views.RotationView

@BindingAdapter("nextAngle")
fun setAngle(view: RotationView, angle: Int) {
  view.nextAngle = angle
}

@BindingAdapter("errorText")
fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
  // A null message is passed on as an empty string, not as null.
  view.error = errorMessage ?: ""
}

@BindingAdapter("src")
fun setImageResource(imageView: ImageView, resource: Int){
  // resource is a drawable resource id.
  imageView.setImageResource(resource)
}

@BindingAdapter("nextText")
fun setNextText(view: MovingView, text: CharSequence) {
  view.nextText = text
}

@BindingAdapter("text")
fun setText(textView: TextView, resource: Int){
  // resource is a string resource id, not literal text.
  textView.setText(resource)
}

@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean){
  // false uses GONE, so the view takes no layout space.
  view.visibility = if(visible) View.VISIBLE else View.GONE
}
