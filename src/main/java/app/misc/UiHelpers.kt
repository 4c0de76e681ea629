/*
 * Collects stateless helpers used from Java and Compose: feature lookups that throw on unknown
 * names, a Koin step that registers the Android context, theme accessors reading composition
 * locals, key-value pair insertion and removal in flat arrays, a radial gradient built from packed
 * coordinates, a mapper from a games response to display models, an editor hint filler, and byte
 * XOR loops. The companion functions keep no state of their own; each works on its arguments,
 * global registries or composition locals. An instance holds only an integer that selects what
 * getModules returns, plus a call that ends a trace section opened earlier on the same thread.
 */
package app.misc

import org.koin.core.annotation.KoinInternalApi
import app.di.ModuleDeclaration
import app.reflection.ReflectionFactory
import app.settings.CoroutineAwareHook
import app.settings.AppSettings
import app.graphics.DelayedTimer
import app.graphics.ShaderColors

import android.app.Application
import android.content.Context
import android.graphics.RadialGradient
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.WithHint
import androidx.compose.runtime.Composable

import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.k5_2

import java.util.Collections

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

import webfeatures.ConditionalFeature
import webfeatures.FeatureCatalog
import webfeatures.RuntimeFeature
import webfeatures.StartupFeature

import app.games2.Game
import app.games2.Games
import app.colors2.MainColors
import uikit.palette.LocalPalette
import uikit.theme.LocalShapes
import uikit.theme.LocalStyle
import uikit.theme.ThemeShapes
import uikit.theme.ThemeTypography
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.orders.ui.SyriTroOrderDateTimeViewModel
import my.beeline.android.syritro.features.orders.ui.datetime.SyriTroOrderDateTimeScreen
import my.beeline.hub.localization.LocalizationManager
import localization.Translator
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.games.GameDto
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse

/**
 * type is read only by getModules, where 5 picks one branch and every other value falls through to
 * the second.
 */
class UiHelpers(@JvmField val type: Int) : CoroutineAwareHook {

    companion object {

        @JvmStatic
        fun hasFeature(fqFeatureName: String): Boolean {
            // Unused read, kept for its class initialization.
            val baseFeature = FeatureCatalog.baseFeature
            // The registered set is wrapped read-only and scanned in full, so several features
            // sharing one public name are all collected.
            val features: Collection<ConditionalFeature> = Collections.unmodifiableSet(RuntimeFeature.registered)
            val matching = HashSet<ConditionalFeature>()
            for (feature in features) {
                if (feature.publicName().equals(fqFeatureName)) {
                    matching.add(feature)
                }
            }
            // An unknown name throws instead of returning false, so callers can tell a misspelt
            // feature from an unsupported one.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature " + fqFeatureName)
            }
            // One supported match is enough: with two features of the same name where only the
            // second is supported, the result is still true.
            for (feature in matching) {
                if (feature.isSupported()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isFeatureEnabled(context: Context, name: String): Boolean {
            // Unused read, kept for its class initialization.
            val baseFeature = FeatureCatalog.baseFeature
            // Same scheme as hasFeature, but matched on name and tested with the caller's context.
            val features: Collection<StartupFeature> = Collections.unmodifiableSet(StartupFeature.registered)
            val matching = HashSet<StartupFeature>()
            for (feature in features) {
                if (feature.name.equals(name)) {
                    matching.add(feature)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature " + name)
            }
            for (feature in matching) {
                if (feature.isSupported(context)) {
                    return true
                }
            }
            return false
        }

        /**
         * The default view model is resolved from the Koin scope whose id is
         * FIX_DIAGNOSTICS_SCOPE.value, creating that scope on first use and reusing it afterwards.
         */
        @Composable
        @JvmStatic
        fun DateTimeScreen(
            orderId: Int,
            editableToday: Boolean,
            lm: Translator,
            onCloseClick:
            Function0<Unit>, onOpenOrderDetailsClick: Function1<Any?, Unit>,
            viewModel: SyriTroOrderDateTimeViewModel = koinViewModel(
                scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
            )
        ) {
            // The cast throws ClassCastException if lm is any Translator other than a
            // LocalizationManager.
            SyriTroOrderDateTimeScreen(orderId, editableToday, lm as LocalizationManager, onCloseClick, {}, { onOpenOrderDetailsClick(it) }, viewModel)
        }

        @JvmStatic
        fun createRadialGradient(
            first: Long,
            second: Float,
            third: List<Any?>
        ): android.graphics.RadialGradient {
            // Stops are validated before anything is built, so a bad colour list fails here rather
            // than inside the shader.
            ShaderColors.validateColorStops(
                third,
                null
            )
            val f = ShaderColors.countTransparentColors(third)
            // first packs two float bit patterns: the high 32 bits become the centre x and the low
            // 32 bits the centre y, so a value built as (xBits shl 32) or yBits yields centre (x,
            // y).
            return RadialGradient(
                Float.fromBits(first.shr(32).toInt()),
                Float.fromBits(first.and(4294967295L).toInt()),
                second,
                ShaderColors.makeTransparentColors(third, f),
                ShaderColors.makeTransparentStops(null, third, f),
                DelayedTimer.toTileMode(0)
            )
        }

        @JvmStatic
        fun insertPair(oldArray: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // index must lie in 0..size, or copyInto throws; for [k0, v0, k1, v1] with index 2 the
            // result is [k0, v0, key, value, k1, v1].
            val newSize: Int = oldArray.size + 2
            val newArray = arrayOfNulls<Any?>(newSize)
            oldArray.copyInto(newArray, endIndex = index)
            // Shifts the tail right by two slots, leaving index and index + 1 free for the new
            // pair.
            oldArray.copyInto(newArray, index + 2, index, oldArray.size)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Needs size of at least 2 and index + 2 no more than size, otherwise the array size
            // is negative or copyInto throws; [k0, v0, k1, v1] with index 0 gives [k1, v1].
            val newSize: Int = array.size - 2
            val newArray = arrayOfNulls<Any?>(newSize)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 2, array.size)
            return newArray
        }

        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun KoinApplication.declareAndroidContext(context: Context) {
            // The log line is built only when the logger is at INFO, so quieter levels skip it.
            val koin = koin
            val level = Level.INFO
            if (koin.logger.isAt(level)) {
                koin.logger.log(level, "[init] declare Android Context")
            }
            // An Application context goes through ModuleDeclaration with 0, any other context
            // through ReflectionFactory with 1; either way a fresh module is filled and loaded at
            // once.
            if (context is Application) {
                val declaration = ModuleDeclaration(0, context)
                val module = Module(false)
                declaration.invoke(module)
                koin.loadModules(listOf(module), true, false)
            } else {
                val declaration = ReflectionFactory(1, context)
                val module = Module(false)
                declaration.invoke(module)
                koin.loadModules(listOf(module), true, false)
            }
        }

        @JvmStatic
        fun findViewByIdDeep(view: View?, @IdRes id: Int): View? {
            // Only descendants are searched: each direct child's findViewById checks that child
            // and its subtree, in child order, and the first hit wins; the view itself is never
            // matched, and null or non-group views give null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val res: View? =
                        view.getChildAt(i).findViewById<View>(id)
                    if (res != null) return res
                }
            }
            return null
        }

        /**
         * These three accessors read composition locals, so they only work inside composition and
         * return the value from the nearest provider.
         */
        @JvmStatic
        @Composable
        fun getColors(): MainColors {
            val mainColors = LocalPalette.current
            return mainColors
        }

        @JvmStatic
        @Composable
        fun getShapes(): ThemeShapes {
            val shapes = LocalShapes.current
            return shapes
        }

        @JvmStatic
        @Composable
        fun getTypography(): ThemeTypography {
            val typography = LocalStyle.current
            return typography
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // The mask keeps five bits, so the result is always 0..31; for value 176 and shift 4,
            // 176 shr 4 is 11 and 11 and 31 stays 11.
            return value.shr(shift).and(31)
        }

        @JvmStatic
        fun mapGames(response: ShowcaseGamesResponse): Games {
            val categoryInfo: CategoryInfo? = response.categoryInfo
            val title = categoryInfo?.title
            val detailsAction: DetailsAction? = response.detailsAction
            val name = detailsAction?.name
            val url = response.detailsAction?.url
            // A null or empty category title throws IllegalStateException, so no Games object is
            // produced without a header title.
            if (title == null || title.length == 0) {
                throw IllegalStateException("Games data mapping error, title must not be empty")
            }
            // The details flag is true only when both name and url are non-empty; missing values
            // become empty strings instead of null.
            val header = LayoutHeader(
                title,
                name != null && name.length != 0 && url != null && url.length != 0,
                name ?: "",
                url ?: ""
            )
            val games = response.games
            val list: List<Game>
            // A null games list gives an empty list; entries failing the checks below are dropped
            // silently and the rest keep their order.
            if (games != null) {
                val items = ArrayList<Game>()
                list = items
                for (dto: GameDto in games) {
                    // A game is kept only when id, title, url and image url are all non-empty.
                    val game: Game? = run {
                        val id = dto.id?.takeIf { it.length > 0 } ?: return@run null
                        val gameTitle = dto.title?.takeIf { it.length > 0 } ?: return@run null
                        val gameUrl = dto.url?.takeIf { it.length > 0 } ?: return@run null
                        val imageUrl = dto.imageUrl?.takeIf { it.length > 0 } ?: return@run null
                        Game(
                            id,
                            gameTitle,
                            imageUrl,
                            gameUrl,
                            dto.campaignId,
                            dto.flowExecutionId,
                            dto.activityId,
                            dto.responseActivityId
                        )
                    }
                    if (game != null) {
                        items.add(game)
                    }
                }
            } else {
                list = emptyList()
            }
            return Games(header, list)
        }

        @JvmStatic
        fun fillHintText(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Nothing happens without a connection or when a hint is already set, so an existing
            // hint is never overwritten.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // Climbs while parents are Views; the first WithHint ancestor supplies the hint,
                // which may itself be null, and reaching a non-View parent ends the walk
                // unchanged.
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun xorBlock(block: ByteArray, input: ByteArray, inputOffset: Int, output: ByteArray, outputOffset: Int) {
            // Always 16 bytes: block needs 16 and both input and output need 16 from their
            // offsets; output may be input at the same offset, since each byte is read before it
            // is written.
            for (i in 0 until 16) {
                output[outputOffset + i] = (block[i].toInt() xor input[inputOffset + i].toInt()).toByte()
            }
        }

        @JvmStatic
        fun xorInto(source: ByteArray, length: Int, sourceOffset: Int, target: ByteArray, targetOffset: Int) {
            // XORs in place, target ^= source, over length bytes; 0x0F xor 0xFF leaves 0xF0, and a
            // length of 0 changes nothing.
            for (i in 0 until length) {
                target[targetOffset + i] =
                    (target[targetOffset + i].toInt() xor source[sourceOffset + i].toInt()).toByte()
            }
        }

        @JvmStatic
        fun xorPrefix(source: ByteArray, length: Int, target: ByteArray) {
            // Same in-place XOR as xorInto with both offsets at zero.
            for (i in 0 until length) {
                target[i] = (target[i].toInt() xor source[i].toInt()).toByte()
            }
        }
    }

    fun endTraceSection() {
        // Closes the most recent Trace.beginSection on the calling thread, so calls must pair with
        // an earlier begin there.
        Trace.endSection()
    }

    override fun getModules(): Any {
        when (type) {

            5 -> {
                val settings = AppSettings.all
                return b6_2.b.get().c()
            }
        }
        val settings = AppSettings.all
        return k5_2.b.get().A()
    }
}
