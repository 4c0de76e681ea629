/*
 * Animates the input field's height when its number of text lines changes. Before each edit, the
 * text watcher compares the line count, saves the current height and raises shouldAnimateBounds.
 * The next onDraw then animates heightY from that saved height to the new measured height, writing
 * each frame into layoutParams.height, and finally returns the field to wrap content. onMeasure
 * marks the first measure so that the starting line count is recorded without animating.
 */
package my.beeline.hub.ui.main.chat.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.roundToInt

////////////////////////////////////////////////////
// Кастомный EditText с анимацией высоты при изменении числа строк
////////////////////////////////////////////////////

class MessageEditText : AppCompatEditText {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  var oldLineCount = 1
  private var animator: ValueAnimator? = null
  var oldMeasuredHeight = 0
  var shouldAnimateBounds = false
  /**
   * This is true only inside a measure pass of a view that has never been measured, and the
   * watcher skips animating then.
   */
  var initLineCount = false

  /**
   * The setter forces the layout height on every animation frame.
   */
  var heightY: Float = 0f
    set(value) {
      field = value
      layoutParams.height = value.roundToInt()
      invalidate()
    }

  init {
    addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (oldLineCount != lineCount) {
          // A width of 0 means no layout has happened yet, so there is no height to animate from.
          if (!initLineCount && measuredWidth > 0) {
            // если строк стало меньше
            if (oldLineCount > lineCount) {

            }
            // если строк стало больше
            else {
            }
            oldMeasuredHeight = height
            shouldAnimateBounds = true
          }
          oldLineCount = lineCount
        }
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (shouldAnimateBounds){
      // The animation runs from the saved height to the current one, for example from 100 to 150
      // px, linearly over one second.
      val newAnimator = ValueAnimator.ofFloat(oldMeasuredHeight.toFloat(), measuredHeight.toFloat())
      newAnimator.addUpdateListener { valueAnimator -> heightY = valueAnimator.animatedValue as Float }
      newAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
          // The value -2 is WRAP_CONTENT, so after the animation the field sizes itself to its
          // text again.
          layoutParams.height = -2
          requestLayout()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
      // Any still-running animator is cancelled, so two animators don't both write
      // layoutParams.height.
      animator?.cancel()
      animator = newAnimator
      newAnimator.duration = 1000L
      newAnimator.interpolator = LinearInterpolator()
      newAnimator.start()
      // Clearing the flag stops later redraws, including those triggered by heightY's invalidate,
      // from restarting the animation.
      shouldAnimateBounds = false
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    initLineCount = measuredWidth == 0 && measuredHeight == 0
    super.onMeasure(widthMeasureSpec, lineCount * 50)
    // The first line count becomes the baseline, so the first text change compares against the
    // real value.
    if (initLineCount) oldLineCount = lineCount
    initLineCount = false
  }

}
