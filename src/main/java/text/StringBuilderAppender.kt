/*
 * A stateless class that bundles callback implementations with static helpers for text building,
 * cue parsing, cache metadata and error results. Rectangle matching tests whether one rectangle's
 * center lies inside another, construct yields sorted sets, and run forwards a value to a session
 * controller callback. Most helpers append to, or read from, objects the caller owns, and return
 * those objects or values derived from them.
 */
package text

import player.analytics2.AnalyticsListener
import android.os.RemoteException
import androidx.compose.runtime.L0_2
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import cache.CacheMetadata
import cache.DefaultCacheMetadata
import callbacks.Appender
import collect.CollectionUtils
import com.google.gson.internal.ObjectConstructor
import coroutines.ScopeContext
import functions.Transformer
import futures.DocDataSingle
import geometry.Rect2
import io.sentry.ILogger
import io.sentry.J0_2
import io.sentry.K1_2
import io.sentry.z0_2
import java.io.IOException
import java.nio.ByteBuffer
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import mappers.IndexedMapper
import androidx.media3.common.util.ListenerSet
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import results.Outcome
import subtitle.CueParser
import subtitle.ParsedCues

public class StringBuilderAppender public constructor() : ProfileUpdateBroadcaster,
    MediaSessionImpl.RemoteControllerTask,
    ObjectConstructor<Any>,
    J0_2.b_2,
    ListenerSet.Event<Any>,
    Transformer {
  public override fun a(options: K1_2) {
  }

  public override fun apply(input: Any?): Any {
    val groups = (input as androidx.media3.exoplayer.source.g_2).m().b
    return com.google.common.collect.h_2.L(CollectionUtils.transform(IndexedMapper(11), groups))
  }

  public override fun matches(rect: Rect2, other: Rect2): Boolean {
    val center = rect.center()
    // center() packs two floats into one Long: the high 32 bits hold x and the low 32 bits hold y,
    // each as raw float bits.
    val x = Float.fromBits((center shr 32).toInt())
    val y = Float.fromBits((center and 0xffffffffL).toInt())
    // Left and top edges are inclusive and right and bottom edges exclusive, so a center at x = 10
    // lies outside a rectangle with left 0 and right 10.
    return x >= other.left && x < other.right && y >= other.top && y < other.bottom
  }

  /**
   * The set orders elements by their natural order, so the stored elements must be mutually
   * comparable.
   */
  public override fun construct(): Any = TreeSet<Any?>()

  @Throws(RemoteException::class)
  public override fun run(callback: MediaSession.ControllerCb, value: Int) {
    callback.b(value)
  }

  public override fun invoke(event: Any) {
    event as AnalyticsListener
  }

  public companion object {
    public fun collectToList(parser: CueParser, bytes: ByteArray, length: Int): ParsedCues {
      val builder = com.google.common.collect.h_2.a_2<Any>()
      // The whole range from 0 to length is parsed with every option, and each result reaches
      // builder through the Appender wrapper.
      parser.parse(bytes, 0, length, CueParser.Options.all, Appender(9, builder))
      return ParsedCues(builder.g())
    }

    /** Returns the content length stored under "exo_len", or -1 if there is none. */
    public fun getContentLength(metadata: CacheMetadata): Long {
      val contentSpec = (metadata as DefaultCacheMetadata).values["exo_len"] ?: return -1L
      // ByteBuffer reads the first eight bytes as big-endian; a stored value shorter than eight
      // bytes throws BufferUnderflowException.
      return ByteBuffer.wrap(contentSpec).getLong()
    }

    /** Returns an already resolved result with an error. */
    public fun errorResult(message: String?): Outcome {
      return DocDataSingle.failed(Throwable(message))
    }

    public inline fun rememberState(context: ScopeContext, composer: androidx.compose.runtime.i_2): L0_2 {
      val pagerState = L0_2(context)
      composer.r(pagerState)
      return pagerState
    }

    public inline fun appendClassName(factory: kotlin.jvm.internal.F_2, type: Class<*>, builder: java.lang.StringBuilder): String {
      // The returned string holds all of the builder's contents, including any text appended
      // before this call.
      builder.append(factory.b(type))
      return builder.toString()
    }

    public inline fun appendAndRegister(suffix: String?, name: String?, start: String?, builder: StringBuilder, provider: ConfigurableProvider): StringBuilder {
      builder.append(suffix)
      // The algorithm is registered under the builder's full text once suffix is added; the caller
      // gets back a new builder that holds only start.
      provider.addAlgorithm(name, builder.toString())
      return java.lang.StringBuilder().append(start)
    }

    public inline fun appendAll(builder: java.lang.StringBuilder, first: String?, second: String?, flag: Boolean?, last: String?) {
      builder.append(first)
      builder.append(second)
      // A null argument, including a null flag, is appended as the text null.
      builder.append(flag)
      builder.append(last)
    }

    @Throws(IOException::class)
    public fun writeMapValue(map: ConcurrentHashMap<*, *>, key: String, writer: z0_2, name: String, logger: ILogger) {
      // A missing key yields null, and that null is still written after name.
      val value = map[key]
      writer.d(name)
      writer.j(logger, value)
    }
  }
}
