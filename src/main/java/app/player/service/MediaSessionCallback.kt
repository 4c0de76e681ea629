package app.player.service

import I9.Y1_2
import Qa.k_2
import android.os.Bundle
import android.os.SystemClock
import androidx.media3.session.C0_2
import androidx.media3.session.D0_2
import androidx.media3.session.H2_2
import androidx.media3.session.I2_2
import androidx.media3.session.L2_2
import androidx.media3.session.i1_2
import androidx.media3.session.j1_2
import androidx.media3.session.n_2
import com.google.common.collect.m_2
import com.google.common.util.concurrent.c_2
import com.google.common.util.concurrent.d_2
import com.google.common.util.concurrent.f_2
import g3.o_2
import g3.v_2
import j3.D_2
import kotlinx.coroutines.launch
import subscriber.source.PlanTier

/**
 * Session callback: only custom commands and item resolution do work, the rest return fixed
 * results.
 */
internal class MediaSessionCallback(private val service: MusicService) : C0_2.b_2.a_2 {
    override fun a(
        session: j1_2,
        controller: j1_2.d_2,
        customCommand: H2_2,
        args: Bundle,
    ): d_2<*> {
        // Custom actions are only handled while a current media id is available
        service.notificationButtonsManager?.let { customCommandsManager ->
            val customAction = customCommand.b
            // Without a current media id the custom command is dropped but still answered with a 0
            // result.
            val mediaId = Y1_2.k(customCommandsManager.playerState.currentMediaItem.value)
            if (mediaId != null) {
                // Handling runs on the manager's scope, so the result returns before the intent is
                // processed.
                customCommandsManager.scope.launch {
                    customCommandsManager.handleIntent(customAction, mediaId, service)
                }
            }
        }

        // The reply is already-completed and does not wait for the launched handling.
        return c_2.r2(L2_2(0))
    }

    override fun b(): d_2<*> {
        return c_2.r2(
            n_2.b(-6)
        )
    }

    override fun c(): d_2<*> {
        return c_2.r2(
            n_2.b(-6)
        )
    }

    override fun d(): d_2<*> {
        return c_2.r2(
            n_2.b(-6)
        )
    }

    /**
     * This one reports code 0 stamped with the current elapsed realtime instead of -6.
     */
    override fun e(): d_2<*> {
        return c_2.r2(
            n_2<Any>(0, SystemClock.elapsedRealtime(), null, null, null, 1)
        )
    }

    override fun f(
        owner: C0_2.a_2?,
        controller: C0_2.b_2?,
        mediaId: j1_2.d_2?,
        extras: String?,
    ): f_2<*> {
        // Combines the future from l() with a D0_2 built from the arguments.
        return D_2.R(
            this.l(),
            D0_2(owner, controller, mediaId, extras)
        )
    }

    override fun g(): d_2<*> {
        return c_2.r2(
            n_2.b(-6)
        )
    }

    override fun h(
        mediaItems: m_2<*>
    ): k_2<*> {
        // One item with a null b fails the whole batch; no partial list is returned.
        for (mediaItem in mediaItems) {
            if ((mediaItem as o_2).b == null) {
                val exception = UnsupportedOperationException()
                val future = d_2.a_2<Any>()
                future.m(exception)
                return future
            }
        }
        // When every item has b set, the same list is returned unchanged.
        return c_2.r2(mediaItems)
    }

    override fun i(
        mediaSession: j1_2?,
        controller: j1_2.d_2?,
        mediaItems: m_2<*>,
        startIndex: Int,
        startPositionMs: Long,
    ): f_2<*> {
        // Same item check as h(), then paired with the start index and position.
        return D_2.R(
            this.h(mediaItems),
            i1_2(startIndex, startPositionMs),
        )
    }

    override fun j(
        mediaSession: j1_2,
        controllerInfo: j1_2.d_2
    ): j1_2.b_2 {
        val playerCommands: v_2.a_2 = j1_2.b_2.g
        var sessionCommands: I2_2? = null

        // The command set depends on whether the session is a C0_2.b_2.
        if (mediaSession is C0_2.b_2) {
            sessionCommands = j1_2.b_2.f
        } else {
            sessionCommands = j1_2.b_2.e
        }

        val builder = j1_2.b_2(sessionCommands, playerCommands, null, null)

        // Pushes the current subscriber tier to the service on every connection, using the flow's
        // present value.
        MusicService.handleSubscriberState(
            service,
            service.subscriberFlowProvider.value.getSubscriberFlow().state.value as PlanTier
        )

        return builder
    }

    /**
     * Always fails with UnsupportedOperationException.
     */
    override fun k(): d_2.a_2<*> {
        val exception = UnsupportedOperationException()
        val future = d_2.a_2<Any>()
        future.m(exception)
        return future
    }

    override fun l(): d_2<*> {
        return c_2.r2(
            n_2.b(-6)
        )
    }

    override fun m(): d_2<*> {
        return c_2.r2(
            L2_2(-6)
        )
    }

    override fun n(): d_2<*> {
        return c_2.r2(
            L2_2(-6)
        )
    }
}
