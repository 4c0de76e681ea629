/*
 * Dispatches one of seven actions chosen by type, casting target to the matching class. They run a
 * wrapped Runnable, invoke a pending action or listener, make a layout call, send a Facebook
 * app-indexing session request for an app id, and by default hide and reset the current story
 * progress view. Type 0 lets callers wrap any Runnable before posting it.
 */
package app.webview.bridge

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.stories.categories.StoryCategoriesFragment
import com.facebook.GraphRequest
import com.google.android.material.carousel.CarouselLayoutManager
import j7.h_2
import my.beeline.hub.ui.stories.custom.StoriesProgressView
import observers.ObserverHolder
import org.json.JSONArray
import org.json.JSONObject
import tasks.UiTasks
import w7.f_2
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunnable(
    val type: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as Runnable).run()
            1 -> (target as UiTasks.PendingAction).invoke()
            2 -> (target as FragmentManager).o.forEach { it::class.java }
            3 -> {
                val dispatcher = target as ObserverHolder.Dispatcher
                // The listener gets the holder's value as of run time, not posting time; if
                // listenerRef yields nothing the value is dropped.
                dispatcher.listenerRef.get()?.onChanged(dispatcher.holder.currentValue())
            }
            4 -> (target as CarouselLayoutManager).X0()
            5 -> {
                val appId = target as String
                // The whole request is skipped when J7.a_2.b returns true for n7.b_2, and any
                // Throwable inside is passed to J7.a_2.a instead of propagating.
                if (!J7.a_2.b(n7.b_2::class.java)) {
                    try {
                        val parameters = Bundle().apply {
                            val identifiers = E7.a_2.a_3.a(com.facebook.c_2.a())
                            // extinfo is a positional five-element array of model, attribution
                            // identifier, "0", the f_2.b() flag as "1" or "0", and locale. A
                            // missing model or identifier becomes an empty string so positions
                            // never shift.
                            val jSONArray = JSONArray()
                            val str = Build.MODEL
                            jSONArray.put(if (str != null) str else "")

                            val attributionIdentifier = identifiers?.a()
                            if (attributionIdentifier != null) {
                                jSONArray.put(attributionIdentifier)
                            } else {
                                jSONArray.put("")
                            }
                            jSONArray.put("0")

                            jSONArray.put(if (f_2.b()) "1" else "0")

                            var locale: Locale?
                            try {
                                locale = com.facebook.c_2.a().resources.configuration.locale
                            } catch (e: Exception) {
                                locale = null
                            }
                            // Default locale is used when the resources lookup throws; language en
                            // with country US gives "en_US".
                            if (locale == null) {
                                locale = Locale.getDefault()
                            }
                            jSONArray.put(locale.language + "_" + locale.country)

                            val jsonString = jSONArray.toString()
                            putString("device_session_id", n7.b_2.a())
                            putString("extinfo", jsonString)
                        }
                        val graphRequestAppIndexingSession = GraphRequest(
                            null,
                            String.format(Locale.US, "%s/app_indexing_session", *arrayOf<Any?>(appId)),
                            parameters,
                            h_2.POST,
                            null
                        )
                        val response: JSONObject? = graphRequestAppIndexingSession.c().b
                        val indexingEnabled: AtomicBoolean = n7.b_2.g
                        // Indexing is enabled only when a response exists and its
                        // is_app_indexing_enabled field is true; a missing field counts as false.
                        indexingEnabled.set(
                            if (response == null || !response.optBoolean("is_app_indexing_enabled", false)) false else true
                        )
                        // When disabled, n7.b_2.e is cleared; when enabled, d.c() runs if d is
                        // set. h becomes false on both paths but is untouched if an exception is
                        // thrown.
                        if (!indexingEnabled.get()) {
                            n7.b_2.e = null
                        } else {
                            val indexer = n7.b_2.d
                            if (indexer != null) indexer.c()
                        }
                        n7.b_2.h = false
                    } catch (th: Throwable) {
                        J7.a_2.a(n7.b_2::class.java, th)
                    }
                }
            }
            else -> {
                val it = target as StoryCategoriesFragment
                // The tag comes from the current page, so page 2 looks up "progressview:2"; a
                // missing view makes both steps no-ops.
                val currentItem = it.binding.viewPager.currentItem
                val view = it.binding.viewPager.findViewWithTag<StoriesProgressView>("progressview:$currentItem")
                view?.visibility = View.GONE
                val findViewWithTag: StoriesProgressView? =
                    it.binding.viewPager.findViewWithTag("progressview:$currentItem")
                findViewWithTag?.resetCurrentStory()
            }
        }
    }
}
