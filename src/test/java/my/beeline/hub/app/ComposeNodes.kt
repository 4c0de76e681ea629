package my.beeline.hub.app

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

// Compose screens are read and clicked through the window's semantics tree (the tests have no compose ui-test library).
fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun View.composeNodes(): List<SemanticsNode> {
    val root = composeRoot()!!
    root.measureAndLayoutForTest()
    return root.semanticsOwner.unmergedRootSemanticsNode.all()
}

fun View.clickText(text: String) = composeNodes().last { node ->
    node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().any { it.texts().joinToString() == text }
}.config[SemanticsActions.OnClick].action!!.invoke()

fun Activity.composeNodes(): List<SemanticsNode> = window.decorView.composeNodes()

fun Activity.clickText(text: String) = window.decorView.clickText(text)

// Classic views: the tree below a view, and the texts of its text views.
fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

fun View.texts(): List<String> = allViews().mapNotNull { (it as? TextView)?.text?.toString() }

/** The texts shown, after a layout pass (1080 × 1920) that binds the lists' rows. */
fun Activity.texts(): List<String> = window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920); texts() }

/**
 * Runs the main looper's due tasks one by one until [done] (idle() would not return while an endless animation keeps
 * posting), leaving the app's own threads (network, chat) a moment between them to post theirs; at most a minute of wall time.
 */
fun idleUntil(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.nanoTime() + 60_000_000_000
    while (!done() && System.nanoTime() < end) { if (!looper.isIdle) looper.runOneTask(); Thread.sleep(2) }
}

/** A finger pulled down the [view] (a pull-to-refresh list) from its top. */
fun pull(view: View) {
    fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
    touch(MotionEvent.ACTION_DOWN, 10f)
    (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40) }
    touch(MotionEvent.ACTION_UP, 810f)
}
