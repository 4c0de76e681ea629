package app.ui2

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlin.math.roundToInt

/**
 * The window that [ExposedDropdownMenuContent] shows its menu in: a compose view added to the
 * window manager above [composeView]'s window, placed by [positionProvider] next to the anchor
 * whose coordinates [updateParentLayoutCoordinates] reports. A touch outside it or the back key
 * asks [onDismissRequest] to close the menu; the caller removes it with [dismiss].
 */
@SuppressLint("ViewConstructor")
internal class PopupLayout(
    private var onDismissRequest: (() -> Unit)?,
    private val composeView: View,
    density: Density,
    private val positionProvider: PopupPositionProvider,
) : AbstractComposeView(composeView.context) {

    private val windowManager =
        composeView.context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager

    private val params = WindowManager.LayoutParams().apply {
        gravity = Gravity.START or Gravity.TOP
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        token = composeView.applicationWindowToken
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        // Not focusable, so the text field under the menu keeps the keyboard; outside touches are
        // still reported so the menu can close.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
    }

    /** The layout direction of the anchor, used when placing the menu. */
    var parentLayoutDirection: LayoutDirection = LayoutDirection.Ltr

    private var parentLayoutCoordinates: LayoutCoordinates? = null
    private var popupContentSize: IntSize? = null
    private var content: @Composable () -> Unit by mutableStateOf({})
    private var createComposition = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = createComposition

    init {
        id = android.R.id.content
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // The menu casts a shadow of 8 dp over the screen beneath it.
        elevation = with(density) { 8.dp.toPx() }
    }

    /** Composes [content] in the [parent] composition, so it sees the caller's locals. */
    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        createComposition = true
    }

    @Composable
    override fun Content() {
        content()
    }

    /** Adds the popup window above the anchor's window. */
    fun show() {
        windowManager.addView(this, params)
    }

    /** Takes the current dismiss callback and layout direction. */
    fun updateParameters(onDismissRequest: (() -> Unit)?, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        super.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    /** Records where the anchor now is and moves the popup next to it. */
    fun updateParentLayoutCoordinates(parentLayoutCoordinates: LayoutCoordinates) {
        this.parentLayoutCoordinates = parentLayoutCoordinates
        updatePosition()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        popupContentSize = IntSize(w, h)
        updatePosition()
    }

    /** Places the popup once both the anchor and the popup's own size are known. */
    private fun updatePosition() {
        val coordinates = parentLayoutCoordinates ?: return
        val size = popupContentSize ?: return
        val position = coordinates.positionInWindow()
        val anchorBounds = IntRect(
            IntOffset(position.x.roundToInt(), position.y.roundToInt()),
            coordinates.size
        )
        val frame = Rect().also { composeView.getWindowVisibleDisplayFrame(it) }
        val windowSize = IntSize(frame.width(), frame.height())
        val offset = positionProvider.calculatePosition(anchorBounds, windowSize, parentLayoutDirection, size)
        params.x = offset.x
        params.y = offset.y
        if (isAttachedToWindow) {
            windowManager.updateViewLayout(this, params)
        }
    }

    /** Removes the popup window and its composition. */
    fun dismiss() {
        setViewTreeLifecycleOwner(null)
        disposeComposition()
        windowManager.removeViewImmediate(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onDismissRequest?.invoke()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A touch outside the popup window closes the menu.
        if (event?.action == MotionEvent.ACTION_OUTSIDE) {
            onDismissRequest?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
