/*
 * One object serves many single-method callback interfaces, and the constructor's tag and untyped
 * target decide what each call does. accept and apply branch on tag and pass the value to a static
 * handler, together with target cast to the type that branch expects. The other methods ignore tag
 * and only cast target. A tag paired with the wrong target type fails with ClassCastException when
 * the callback runs, not at construction. The track factory builds one entry per track, and
 * onMessage answers with either a one-item result list or a wrapped error.
 */
package app.dispatch4

import android.os.RemoteException

import androidx.media3.session.l_2
import androidx.media3.session.s0_2

import app.callbacks2.BranchingFunction1Numbers

import app.callbacks3.FunctionAdapter
import app.callbacks3.MultiActionFunction

import app.registry.KoinHelper

import colorspace.ColorModel
import colorspace.ColorTransforms
import colorspace.DoubleFunction

import com.google.common.collect.h_2
import com.google.common.collect.m_2
import com.google.firebase.perf.FirebasePerfRegistrar

import components.ComponentContainer
import components.ComponentFactory
import components.ComponentKey

import errors.ErrorReplies

import io.sentry.A1_2
import io.sentry.util.e_2

import androidx.media3.common.util.ListenerSet

import androidx.media3.common.Player
import media.TrackGroup

import messaging.MessageChannel
import messaging.Result2

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel

import app.selfservice.flow.NumberPurchaseUseCase

import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smackx.stanza_content_encryption.element.JidAffixElement

import my.beeline.hub.feature.subscription.ui.SubscriptionViewModel

import reactive.Action
import reactive.Consumer
import reactive.Mapper

import sharedpreferences.SharedPreferencesHost
import sharedpreferences.SharedPreferencesPigeonOptions

import streams.SingleSource

/** Shared callback implementation; [tag] selects which behaviour a call performs. */
class TaggedDelegate(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
) : ChatViewModel.TrackInfo.Factory, ComponentFactory, DoubleFunction, MessageChannel.MessageHandler, Consumer, s0_2.c_2, e_2.a_2,
    Mapper, Action, EqualsUtil.EqualsComperator<Any?>, ListenerSet.Event<Any> {
    /** Builds one track entry per track of the group. */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        support: IntArray,
    ): m_2<ChatViewModel.GroupTrackInfo?> {
        h_2.b
        // Entries are added in track order from 0 to group.length - 1, so entry i describes track
        // i: a 3-track group with support [4, 4, 0] gives three entries with supports 4, 4 and 0.
        // support must hold at least group.length values.
        val builder = h_2.a_2<ChatViewModel.GroupTrackInfo?>()
        var trackIndex = 0
        while (trackIndex < group.length) {
            val trackSupport = support[trackIndex]
            // target is cast inside the loop, so for an empty group a wrong target type goes
            // unnoticed and the result is empty.
            val parameters = target as ChatViewModel.Parameters
            builder.c(ChatViewModel.GroupTrackInfo(rendererIndex, group, trackIndex, parameters, trackSupport))
            trackIndex++
        }
        return builder.g()
    }

    // Each tag forwards the value to one callback.
    override fun accept(value: Any?) {
        // Tags without a branch, such as 5 or 20, land in else. target must be a
        // BranchingFunction1Numbers for tags 4, 9, 10 and 17, and a FunctionAdapter for every
        // other tag.
        when (tag) {
            4 -> {
                TelneRoTicketsRepositoryImpl.deliverResult(target as BranchingFunction1Numbers<*>, value)
            }

            6 -> {
                IdentificationRepositoryImpl.deliverResult(target as FunctionAdapter<*>, value)
            }

            9 -> {
                DorteDorRepositoryImpl.deliverResult(target as BranchingFunction1Numbers<*>, value)
            }

            10 -> {
                AccountRepositoryImpl.deliverResult(target as BranchingFunction1Numbers<*>, value)
            }

            12 -> {
                NumbersViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            13 -> {
                PaymentViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            14 -> {
                VelveRiaV2ViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            15 -> {
                NumberPurchaseLoaderViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            16 -> {
                UserDataBuyNumberViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            17 -> {
                UserDataRegisterViewModel.deliverResult(target as BranchingFunction1Numbers<*>, value)
            }

            19 -> {
                MNPEsimViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }

            else -> {
                MNPLoaderViewModel.deliverResult(target as FunctionAdapter<*>, value)
            }
        }
    }

    /**
     * Tags 8, 11, 18 and 21 hand off to static mapResult methods, and any other tag calls target
     * itself as a MultiActionFunction.
     */
    override fun apply(value: Any?): Any? =
        when (tag) {
            8 -> MnpRepositoryImpl.mapResult(target as FunctionAdapter<*>, value)
            11 -> NumbersRepositoryImpl.mapResult(target as MultiActionFunction<*>, value)
            18 -> CSALoaderViewModel.mapResult(target as KoinHelper, value)
            21 -> MNPNumberInputViewModel.mapResult(target as KoinHelper, value)
            else -> {
                // A null value throws NullPointerException here, before target runs, and a result
                // that is not a SingleSource fails the cast.
                val argument = value!!
                (target as MultiActionFunction<Any>).invoke(argument) as SingleSource<*>
            }
        }

    override fun compare(
        builder: EqualsUtil.Builder,
        other: Any?,
    ) {
        // Field equality is delegated to JidAffixElement.a with target on one side and other on
        // the other, and either may be null at this cast.
        JidAffixElement.a(target as JidAffixElement?, builder, other as JidAffixElement?)
    }

    override fun onMessage(
        message: Any?,
        reply: Result2,
    ) {
        val api = target as SharedPreferencesHost?
        val args = message as List<Any?>
        // The message must be a list whose element 0 is the nullable key list and element 1 the
        // options. A shorter list or wrong types throw here, outside the try, so no reply is sent.
        val keys = args[0] as MutableList<String?>?
        val options = args[1] as SharedPreferencesPigeonOptions
        // Any Throwable from handle, including the NullPointerException from a null host, becomes
        // an error reply, so the reply is sent on both success and failure.
        val wrapped =
            try {
                listOf(api!!.handle(keys, options))
            } catch (e: Throwable) {
                ErrorReplies.wrapError(e)
            }
        reply.send(wrapped)
    }

    @Throws(RemoteException::class)
    override fun h(
        callback: l_2,
        value: Int,
    ) {
        // Passes field c of the target s0_2 with value to callback.C, and a RemoteException from
        // it propagates to the caller.
        callback.C((target as s0_2).c, value)
    }

    /**
     * The SubscriptionViewModel value is read on each call, so every listener gets the value
     * current at its own dispatch.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onChanged((target as SubscriptionViewModel).value)
    }

    override fun j(): Any? = A1_2.b(target as A1_2?)

    /**
     * Hands the target ComponentKey and the container to FirebasePerfRegistrar.b and returns its
     * result unchanged.
     */
    override fun create(container: ComponentContainer?): Any? = FirebasePerfRegistrar.b(target as ComponentKey?, container)

    override fun applyAsDouble(d: Double): Double {
        ColorTransforms.coefficients
        return ColorTransforms.transfer(target as ColorModel?, d)
    }

    /**
     * Ignores tag, so every instance used as an Action clears the auth data through the authDao of
     * the target NumberPurchaseUseCase.
     */
    override fun run() {
        (target as NumberPurchaseUseCase).authDao.clearNPAuthData()
    }
}
