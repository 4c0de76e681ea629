/*
 * Provides static helpers and one small instance type. The helpers build a ComponentContext from
 * an Android owner or a fragment, map a B2B section category DTO onto its model, and read typed
 * Bundle values, logging each read at DEBUG level. Others turn throwables into strings or
 * suppressed entries, and run reflection checks that log their failures. The instance keeps the
 * variant given at construction: resolve picks its value source from it, and trimStackTrace caps
 * long stack traces. The helpers share no state except the TAG constant and need no call order.
 */
package compat

import collections.ComponentFactory

import reflect.TypeMapping

import app.contextmenu.BaseInvoiceBinding
import bindings.IssueDateLambda

import savedstate.SavedStateOwner

import app.usage.dto.B2BSectionCategoryData
import app.usage.dto.B2BSectionCategoryDataDto
import app.usage.dto.B2BSectionCategoryTotal

import app.config4.AppSettings
import settings.CoroutineAwareHook

import androidx.compose.runtime.RecomposeScopeImplKt

import android.os.Bundle
import android.util.Log

import activity.BackPressedRef
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner

import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.internal.measurement.C6_2
import com.google.android.gms.internal.measurement.D6_2
import com.google.android.gms.internal.measurement.Y5_2
import com.google.android.gms.internal.measurement.k5_2

import dto.transaction.DorleRenTransaction

import io.sentry.ILogger
import io.sentry.SentryLevel

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method

import com.arkivanov.decompose.ComponentContext

import app.showcase.util.ExchangeValueMapper

import backhandler.BackPressedHolder

import viewmodel.ViewModelStoreHolders

import lifecycles.LifecycleHolder

import exceptions.SuppressionHelper

import kotlin.math.absoluteValue

/**
 * variant is fixed at construction and chooses the branch in resolve: 5 and 4 have their own
 * branches, and every other value takes the else branch.
 */
class CompatHelper(@JvmField val variant: Int) : B2BRoamingDetailsComponent, CoroutineAwareHook {

    companion object {
        @JvmStatic
        fun wrap(vararg m: BaseInvoiceBinding): IssueDateLambda {
            return IssueDateLambda(ComponentFactory.asList(m))
        }

        @JvmStatic
        fun suppress(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                SuppressionHelper.implementation.addSuppressed(e, exception)
            }
        }

        @JvmStatic
        fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
            return if (alpha == 1.0f) modifier else androidx.compose.ui.graphics.a_2.b(
                modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, null, true, 126971
            )
        }

        @JvmStatic
        fun keeperForOwner(owner: SavedStateOwner): ComponentContext {
            val lifecycle = owner.lifecycle
            val savedState = owner.savedStateRegistry
            val viewModel = (owner as ViewModelStoreOwner).viewModelStore
            val backPressed = (owner as OnBackPressedDispatcherOwner).onBackPressedDispatcher
            return ComponentContext(
                lifecycle = LifecycleHolder(lifecycle),
                stateKeeper = savedState?.let { com.arkivanov.essenty.statekeeper.c_2.a(it) },
                viewModelHolder = viewModel?.let { ViewModelStoreHolders.create(it) },
                backPressedHolder = backPressed?.let { BackPressedHolder(BackPressedRef(it, 1)) }
            )
        }

        @JvmStatic
        fun keeperForFragment(fragment: Fragment, backPressedDispatcher: OnBackPressedDispatcher?): ComponentContext {
            val lifecycle = fragment.lifecycle
            return ComponentContext(
                lifecycle = LifecycleHolder(lifecycle),
                stateKeeper = com.arkivanov.essenty.statekeeper.c_2.a(fragment.savedStateRegistry),
                viewModelHolder = ViewModelStoreHolders.create(fragment.viewModelStore),
                backPressedHolder = backPressedDispatcher?.let {
                    BackPressedHolder(com.facebook.login.l_2(it, 2, fragment))
                }
            )
        }

        @JvmStatic
        fun returnsType(method: Method, clazz: TypeMapping): Boolean {
            val java = ExchangeValueMapper.javaClassOf(clazz)
            return method.returnType == java
        }

        @JvmStatic
        fun safeEquals(o1: Any?, o2: Any?): Boolean {
            return o1 === o2 || (o1 != null && o1 == o2)
        }

        @JvmStatic
        fun toDescriptor(dto: B2BSectionCategoryDataDto): B2BSectionCategoryData {
            return B2BSectionCategoryData(
                name = dto.name,
                label = dto.label,
                total = dto.total?.let { B2BSectionCategoryTotal(it.amount, it.unit, it.title) },
                transactions = dto.transactions?.map { transaction ->
                    DorleRenTransaction(
                        category = dto.name,
                        dateTime = transaction.dateTime,
                        iconType = transaction.iconUrl,
                        title = transaction.title,
                        subtitle = transaction.subtitle,
                        source = transaction.source,
                        value = transaction.value?.let { RecomposeScopeImplKt.toModel(it) },
                        traffic = transaction.traffic?.let { RecomposeScopeImplKt.toModel(it) },
                        ownerType = transaction.ownerType,
                        varType = transaction.type,
                        dataVolume = transaction.dataVolume,
                        uom = transaction.uom
                    )
                }
            )
        }

        @JvmStatic
        fun readBoolean(bundle: Bundle, logger: ILogger, key: String, defaultValue: Boolean): Boolean {
            val value = bundle.getBoolean(key, defaultValue)
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value
        }

        @JvmStatic
        fun readTracesEnabled(bundle: Bundle, logger: ILogger): Boolean? {
            return if (bundle.getSerializable("io.sentry.traces.enable") != null) {
                val value = bundle.getBoolean("io.sentry.traces.enable", false)
                logger.log(SentryLevel.DEBUG, "io.sentry.traces.enable read: $value")
                value
            } else {
                logger.log(SentryLevel.DEBUG, "io.sentry.traces.enable used default null")
                null
            }
        }

        @JvmStatic
        fun readDouble(bundle: Bundle, logger: ILogger, key: String): Double? {
            var value = bundle.getFloat(key, -1f).toDouble()
            if (value == -1.0) {
                value = bundle.getInt(key, -1).toDouble()
            }
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value
        }

        @JvmStatic
        fun readStringList(bundle: Bundle, logger: ILogger, key: String): List<String>? {
            val value = bundle.getString(key)
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value?.split(",")
        }

        @JvmStatic
        fun readLong(bundle: Bundle, logger: ILogger, key: String, defaultValue: Long): Long {
            val value = bundle.getInt(key, defaultValue.toInt()).toLong()
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value
        }

        @JvmStatic
        fun readStringOrDefault(bundle: Bundle, logger: ILogger, key: String, defaultValue: String?): String? {
            val value = bundle.getString(key, defaultValue)
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value
        }

        @JvmStatic
        fun readStringFallback(bundle: Bundle, logger: ILogger, key: String, defaultValue: String?): String? {
            val value = bundle.getString(key, defaultValue)
            logger.log(SentryLevel.DEBUG, "$key read: $value")
            return value
        }

        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /**
         * Log tag shared by every message from guardReflection.
         */
        private const val TAG = "ReflectionGuard"

        @JvmStatic
        fun guardReflection(message: String?, block: () -> Boolean): Boolean {
            return try {
                val result = block()
                if (!result && message != null) {
                    Log.e(TAG, message)
                }
                result
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "ClassNotFound: ${message ?: ""}")
                false
            } catch (e: NoSuchMethodException) {
                Log.e(TAG, "NoSuchMethod: ${message ?: ""}")
                false
            }
        }

        // Clamps the value into [0, 1]; stores NaN when it lay outside that range beyond a small tolerance.
        @JvmStatic
        fun clampInto(fs: FloatArray, i: Int, v: Float): Int {
            val original = v
            val lowerBounded = if (original < 0.0F) 0.0F else v
            val clamped = if (lowerBounded > 1.0f) 1.0f else lowerBounded
            val difference = (clamped - original).absoluteValue
            // Worked values: 1.000001 clamps to 1.0 with a gap below 1.05e-6, so 1.0 is stored and
            // 1 returned. 1.1 leaves a gap of 0.1, so NaN is stored and 0 returned. A NaN input
            // passes both comparisons unchanged, stays NaN and returns 0.
            val stored = if (difference > 1.05e-06F) Float.NaN else clamped
            fs[i] = stored
            val isValid = !stored.isNaN()
            return if (isValid) 1 else 0
        }
    }

    /**
     * Traces of up to 1024 frames come back as the same array. Longer ones keep the 512 newest and
     * 512 oldest frames and drop the middle; with 3000 frames, indices 0..511 and 2488..2999
     * survive.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            return elements
        }
        val newLength = 1024
        val result = arrayOfNulls<StackTraceElement>(newLength)
        val half = newLength / 2

        // Copy the first half of the stack trace (newest calls)
        System.arraycopy(elements, 0, result, 0, half)

        // Copy the last half of the stack trace (oldest calls)
        System.arraycopy(elements, elements.size - half, result, half, half)

        return result
    }


    override fun resolve(): Any? {
        // Each branch reads the flag list first, then the requested value.
        return when (variant) {
            5 -> {
                AppSettings.flags
                k5_2.b.get().X()
            }
            4 -> {
                AppSettings.flags
                (C6_2.b.a.a as D6_2).zza()
            }
            else -> {
                AppSettings.flags
                // Variants 5 and 4 return their call results unchanged. This branch, reached by
                // any other variant including 0 or negatives, converts its result with toInt.
                Y5_2.b.get().d().toInt()
            }
        }
    }


}
