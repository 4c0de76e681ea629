/*
 * Holds a fixed kind number and implements many unrelated callback interfaces, each with a small
 * body. The secondary constructors ignore their arguments and only choose a kind. The companion
 * object holds standalone helpers: packing a string into a Bundle, registering a provider
 * algorithm, recording request metrics, tinting the status bar to suit a color, and linking focus
 * across text fields.
 */
package text

import player.analytics2.AnalyticsListener
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import cache.CacheCallback
import colors.ColorMath
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.util.Timer
import com.google.gson.internal.ObjectConstructor
import decoding.DecoderStats
import geometry.Rect2
import hashing.HashMixer
import java.util.LinkedHashSet
import logging.AppLogger
import media.Consumer
import androidx.media3.common.util.ListenerSet
import metrics.RequestMetrics
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import playback.PlaybackState
import reporting.MetricsSender
import systembars.SystemBarDefaults
import ui.window.WindowDecor
import tasks.TaskListener
import ui.color.Color2
import widgets.ViewRunnable

public class KindAdapter public constructor(
  public val kind: Int
) : ProfileUpdateBroadcaster,
    MediaSessionImpl.RemoteControllerTask,
    Consumer,
    TaskListener,
    ObjectConstructor<Any>,
    io.sentry.util.e_2.a_2,
    CacheCallback,
    ListenerSet.Event<Any> {
  /**
   * Each secondary constructor discards its arguments, so the only result is the kind: 1 here, and
   * 13 and 12 for the two below.
   */
  public constructor(state: PlaybackState) : this(kind = 1) {
  }

  public constructor(eventTime: AnalyticsListener.EventTime, stats: DecoderStats) : this(kind = 13) {
  }

  public constructor(index: Int, eventTime: AnalyticsListener.EventTime, flag: Boolean) : this(kind = 12) {
  }

  public override fun accept(player: Any?) {
    // Throws ClassCastException unless the argument is an PlayerWrapper.
    val mediaController = player as PlayerWrapper
    mediaController.stop()
  }

  public override fun matches(rect: Rect2, other: Rect2): Boolean = rect.overlaps(other)

  /**
   * Each call returns a new empty set that keeps insertion order.
   */
  public override fun construct(): Any = LinkedHashSet<Any?>()

  /**
   * The body is empty, so the callback is never invoked.
   */
  public override fun run(callback: MediaSession.ControllerCb, value: Int) {
  }

  public override fun invoke(event: Any) {
    // The cast is the whole body: an event that is not an AnalyticsListener throws
    // ClassCastException, and any other event has no effect.
    event as AnalyticsListener
  }

  public override fun j(): Any = io.sentry.metrics.c_2()

  public override fun onComplete(task: Task<*>) {
    AppLogger.instance.log("In App Review Complete")
  }

  public companion object {
    public fun mixSum(first: Int, second: Int, third: Int, seed: Int, offset: Int): Int =
        HashMixer.mix(first + second + third, seed) + offset

    public fun stringBundle(key: String?, value: String?): Bundle {
      val bundle = Bundle()
      bundle.putString(key, value)
      return bundle
    }

    public fun registerAndConcat(
      name: String?,
      className: String?,
      prefix: String?,
      suffix: String?,
      provider: ConfigurableProvider,
    ): String {
      provider.addAlgorithm(name, className)
      // The algorithm is registered before the strings are joined, and a null prefix or suffix is
      // joined as the text null.
      return prefix + suffix
    }

    public fun recordAndSend(timer: Timer, metrics: RequestMetrics, sent: RequestMetrics) {
      // The completion time from the timer is stored on metrics, and then MetricsSender receives
      // the separate sent argument.
      metrics.setCompletedTime(timer.a())
      MetricsSender.send(sent)
    }

    public fun setStatusBarColor(decor: WindowDecor, color: Long) {
      // A luminance above 0.5 asks for dark icons; a luminance of exactly 0.5 does not.
      val darkIcons = ColorMath.luminance(color) > 0.5f
      val transform = SystemBarDefaults.transformColorForLightContent
      val controller = decor.insetsController
      if (controller != null) {
        controller.impl.setLightStatusBars(darkIcons)
      }
      val window = decor.window ?: return
      // isLightStatusBars is read after setLightStatusBars, so the transform applies only when
      // dark icons were wanted and either there is no controller or it does not report light bars.
      // Example: with a luminance of 0.8 and a controller that now reports light bars, the raw
      // color is written.
      window.statusBarColor = ColorMath.toArgb(
          if (darkIcons && (controller == null || !controller.impl.isLightStatusBars())) {
            transform(Color2(color)).value
          } else {
            color
          }
      )
    }

    public fun linkFocus(vararg texts: EditText) {
      if (texts.size == 0) {
        return
      }

      // One listener built from the whole array is shared by every field.
      val onFocusChangeListener = com.google.android.material.datepicker.e_2(texts)
      texts.forEach {
        it.onFocusChangeListener = onFocusChangeListener
      }
      val view: View = texts[0]
      // Only the first field gets the delayed runnable, which runs 100 ms later; the empty-array
      // check above keeps texts[0] from failing.
      view.postDelayed(ViewRunnable(3, view), 100L)
    }
  }
}
