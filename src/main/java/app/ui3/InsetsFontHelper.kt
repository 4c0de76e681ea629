/*
 * Wraps one untyped host object and casts it to whatever each method needs: a j for the callback
 * methods, a Context for font loading and an AppCompatDelegateImpl for the insets method. A host
 * of the wrong kind fails with ClassCastException at the cast. loadFont suspends until a
 * resource-font callback delivers the typeface, while loadFontSync takes the loader's return value
 * directly, and both pass the typeface through I_2.a with m.c. The insets method b copies system
 * insets into margins on the host's view v, keeps an extra view D sized to the top margin, and may
 * pass on insets with a zeroed top.
 */
package app.ui3

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.e0_2
import app.callbacks2.DispatchingCallback
import D2.V_2
import D2.u0_2
import D2.x_2
import F1.I_2
import F1.J_2
import F1.m_2
import Fe.o_2
import He.b_2
import Tg.j
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.color.f_2

class InsetsFontHelper(private val host: Any) : x_2, o_2<Any?> {
    constructor(loader: vi.n_2, resources: Resources) : this(loader as Any)
    /**
     * The application context is stored rather than the given context, so later font loads resolve
     * against it.
     */
    constructor(context: Context) : this(context.getApplicationContext() as Any)

    /**
     * The host must be a j; d is wrapped in a DispatchingCallback built with the constant 6 and
     * registered through the host's q.
     */
    override fun a(d: b_2) {
        val n = DispatchingCallback(6, d)
        (host as j<*>).q(n)
    }

    override fun onSuccess(res: Any?) {
        (host as j<Any?>).resumeWith(Result.success(res))
    }

    /**
     * Resumes the host with a failure, so the awaiting coroutine rethrows throwable.
     */
    override fun onError(throwable: Throwable) {
        (host as j<Any?>).resumeWith(Result.failure(throwable))
    }

    /**
     * An F1.a_2 input throws NullPointerException, a J_2 input is loaded from resource id m.a, and
     * any other m_2 type throws IllegalArgumentException.
     */
    suspend fun loadFont(m: m_2): Typeface? {
        if (m is F1.a_2) {
            throw NullPointerException()
        }
        return if (m is J_2) {
            val resId = m.a
            val context = host as Context
            // Waits for the resource font callback to deliver the typeface
            val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
                val callback: f_2.d_2 = F1.c_2(continuation, m)
                // For a restricted context the loader is skipped and the callback receives -4 at
                // once instead of a typeface.
                if (context.isRestricted()) {
                    callback.a(-4)
                } else {
                    f_2.b(context, resId, TypedValue(), 0, callback, false, false)
                }
            }
            I_2.a(typeface, m.c, context)
        } else {
            throw IllegalArgumentException("Unknown font type: $m")
        }
    }

    /**
     * Same type dispatch as loadFont, but the loader is called with a null callback and its return
     * value is used, and unknown types yield null instead of throwing.
     */
    fun loadFontSync(m: m_2): Typeface? {
        val isAndroidFont = m is F1.a_2
        var typeface: Typeface? = null
        if (isAndroidFont) {
            throw NullPointerException()
        }
        if (m is J_2) {
            val context = host as Context
            if (!context.isRestricted()) {
                val typedValue = TypedValue()
                typeface = f_2.b(context, m.a, typedValue, 0, null, false, false)
            }
            // A restricted context or a null loader result leaves typeface null, and in those
            // cases this line throws NullPointerException.
            return I_2.a(typeface!!, m.c, context)
        } else {
            return null
        }
    }

    /**
     * Moves the system insets into the margins of the host's view v and keeps view D matched to
     * the top margin. It returns V_2.m on view with either the original insets or a copy whose top
     * is adjustedTop.
     */
    override fun b(view: View, insets: u0_2): u0_2 {
        var visibilityFlag = 0
        val insetTop = insets.d()
        val host1 = host as AppCompatDelegateImpl
        var adjustedTop = insets.d()
        val hostView = host1.v
        // layoutFlag is reused: it first records whether D exists and later whether v's layout
        // params must be reapplied.
        var layoutFlag = 1
        val sideMode: Int
        // Margins are adjusted only when v exists and uses MarginLayoutParams; otherwise sideMode
        // is 0 and D, if present, is hidden below.
        if (hostView != null && hostView.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val layoutParams = host1.v.getLayoutParams() as ViewGroup.MarginLayoutParams
            if (host1.v.isShown()) {
                // V2 and W2 are created once and reused as scratch rects on every later pass.
                if (host1.V2 == null) {
                    host1.V2 = Rect()
                    host1.W2 = Rect()
                }
                val rect = host1.V2
                val rect1 = host1.W2
                // rect receives left, top, right and bottom from insets b, d, c and a; rect1 takes
                // the second output of the fit computation.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val group = host1.B
                // From API 29 the computation goes through e0_2.a_2.a; older versions call the
                // hidden View.computeFitSystemWindows by reflection on B, and rect then holds the
                // values read below.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = e0_2.a
                    e0_2.a_2.a(group, rect, rect1)
                } else {
                    // e0_2.a is set before the lookup, so a missing method is searched for only
                    // once and not on every pass.
                    if (!e0_2.a) {
                        e0_2.a = true
                        try {
                            val clazz = View::class.java
                            val method = clazz.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            val prevMethod = method
                            e0_2.b = method
                            if (!method.isAccessible()) {
                                prevMethod.setAccessible(true)
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    // If the method was not found or the call fails, only a log line is written
                    // and rect keeps the raw inset values set above.
                    if (e0_2.b != null) {
                        try {
                            val method2 = e0_2.b
                            if (method2 != null) {
                                val args = arrayOf<Any>(rect, rect1)
                                method2.invoke(group, *args)
                            }
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                // The left and right insets of B, or 0 when V_2.i returns null, become D's side
                // margins.
                val rootInsets = V_2.i(host1.B)
                val rootLeft = rootInsets?.b() ?: 0
                val rootRight = rootInsets?.c() ?: 0
                val marginChanged: Int
                // marginChanged is 1 only when v's top, left or right margin differs from rect;
                // for example an old top of 0 and a new top of 63 sets all three margins and
                // marginChanged to 1.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                    && layoutParams.rightMargin == right
                ) {
                    marginChanged = 0
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginChanged = 1
                }
                val context = host1.k
                // On the first pass with a positive top, D is created as GONE (8), MATCH_PARENT
                // (-1) wide, as tall as the new top margin, with gravity 51 (top | left), and is
                // added as B's last child; later passes resize it only when its height or side
                // margins differ.
                if (top > 0 && host1.D == null) {
                    host1.D = View(context)
                    host1.D.setVisibility(8)
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    host1.B.addView(host1.D, -1, params)
                } else {
                    val view1 = host1.D
                    if (view1 != null) {
                        val layoutParams1 = view1.getLayoutParams() as ViewGroup.MarginLayoutParams
                        val height = layoutParams1.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || layoutParams1.leftMargin != rootLeft
                            || layoutParams1.rightMargin != rootRight
                        ) {
                            layoutParams1.height = topMargin
                            layoutParams1.leftMargin = rootLeft
                            layoutParams1.rightMargin = rootRight
                            host1.D.setLayoutParams(layoutParams1)
                        }
                    }
                }
                val view1 = host1.D
                if (view1 == null) {
                    layoutFlag = 0
                } else {
                    layoutFlag = 1
                }
                // The background is chosen only while D is not visible, picking one of two color
                // resources by bit 0x2000 of the window's system UI visibility.
                if (layoutFlag != 0 && view1!!.getVisibility() != 0) {
                    val view2 = host1.D
                    view2.setBackgroundColor(
                        if ((view2.getWindowSystemUiVisibility() and 0x2000) != 0) {
                            q2.a_2.b(context, 2131099654)
                        } else {
                            q2.a_2.b(context, 2131099653)
                        }
                    )
                }
                if (!host1.I && layoutFlag != 0) {
                    adjustedTop = 0
                }
                // sideMode keeps whether D exists for the visibility step below, and layoutFlag
                // switches to whether the margins changed.
                sideMode = layoutFlag
                layoutFlag = marginChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                sideMode = 0
            } else {
                sideMode = 0
                layoutFlag = 0
            }
            if (layoutFlag != 0) {
                host1.v.setLayoutParams(layoutParams)
            }
        } else {
            sideMode = 0
        }
        // D becomes visible (0) only when v was shown with margin params and D existed; in every
        // other case it is set to GONE (8).
        val view1 = host1.D
        if (view1 != null) {
            if (sideMode == 0) {
                visibilityFlag = 8
            }
            view1.setVisibility(visibilityFlag)
        }
        // A new insets object, with left, right and bottom unchanged, is built only when the top
        // changed.
        return V_2.m(view, if (insetTop != adjustedTop) insets.f(insets.b(), adjustedTop, insets.c(), insets.a()) else insets)
    }
}
