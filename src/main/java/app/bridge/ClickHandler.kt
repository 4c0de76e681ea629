/*
 * Handles clicks for several unrelated screens and list rows, using clickType to choose a branch
 * and casting host and extra to the types that branch needs. Some branches change view state
 * directly, such as the camera toggle or the expandable plan details. Others log an analytics
 * event and then navigate through a router, or finish or leave the screen. The notification branch
 * builds a link from the model's URL and picks the destination screen by matching that link
 * against fixed prefixes. Any clickType outside 0 to 4 is treated as a notification click.
 */
package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding2.FttbPlanBinding
import bindings.QrScannerBinding
import app.game.GameButtonModel
import app.roaming2.InvitesViewModel
import game.lottery2.LotteryBottomSheetFragment
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.dialog.OrderDialogCommand
import app.dashboard.viewholders.NotificationViewHolder
import params.paramsOf
import app.ui.roamingusage.RoamingUsagesScreen
import simorder.SimOrderScreen
import app.priceplan.FttbPlanViewHolder
import app.telnero.TelneRoTicketsViewHolder
import webview.WebAuthenticatedScreen

/**
 * Every branch casts extra to a non-null type, so a null extra throws on click even though the
 * parameter is nullable.
 */
class ClickHandler(val host: Any, val clickType: Int, val extra: Any?) : View.OnClickListener {

  override fun onClick(v: View?) {
    with(host) {
      when (clickType) {
        0 -> {
          (this as QrScannerFragment).run {
            (extra as QrScannerBinding).run {
              // The click flips isActive: when active it hides the overlay and selects the front
              // camera, otherwise it shows the overlay and selects the back camera.
              if (isActive) {
                overlay.visibility = View.GONE
                isActive = false
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
              } else {
                overlay.visibility = View.VISIBLE
                isActive = true
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
              }
            }
            // This runs after the selector has changed, so the camera restarts with the newly
            // chosen lens.
            startCamera()
          }
        }

        1 -> {
          (this as GameButtonModel).let { model ->
            (extra as LotteryBottomSheetFragment).run {
              // Any model type other than the four listed does nothing on click.
              when (model.type) {
                "UPDATE" -> {
                  val activity = activity
                  val updateAnalytics = gameRepository.value
                  val packageName = activity?.packageName
                  updateAnalytics.logEvent("update_app", emptyMap())

                  // The event is logged before this check, so with no attached activity the click
                  // only logs.
                  if (activity != null) {
                    try {
                      activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                      )
                    } catch (e: ActivityNotFoundException) {
                      // This fallback runs only when no app handles the market scheme; it opens
                      // the same package id as a web URL.
                      activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                      )
                    }
                  }
                }

                "PLAY" -> {
                  interactor.logEvent("game_v2_request_play", mapOf("id" to "LOTTERY"))
                  gameListener.onPlayClicked()
                  requireActivity().supportFragmentManager.W()
                }

                "CLOSE" -> {
                  interactor.logEvent("game_v2_request_exit", mapOf("id" to "LOTTERY"))
                  requireActivity().finish()
                }

                "TOPUP" -> {
                  interactor.logEvent("game_v2_request_top_up", mapOf("id" to "LOTTERY"))
                  router.value.navigate(RootDeeplinkScreen(model.deepLink, null))
                }
              }
            }
          }
        }

        2 -> {
          (this as FttbPlanViewHolder).apply {
            service.value.logEvent("mytariff_priceplan_more", emptyMap())
            (extra as FttbPlanBinding).apply {
              // Whether the details are expanded is read from the visibility of more, not stored;
              // the event is logged on every toggle in either direction.
              if (more.visibility == View.VISIBLE) {
                more.visibility = View.GONE
                arrowIv.animate().rotation(0.0F).start()
              } else {
                // The transition must start before the visibility change so that it records the
                // starting layout and animates the expansion; collapsing skips it and hides at
                // once.
                TransitionManager.beginDelayedTransition(container, AutoTransition())
                arrowIv.animate().rotation(180.0F).start()
                more.visibility = View.VISIBLE
              }
            }
          }
        }

        3 -> {
          (this as InvitesViewModel).apply {
            router.value.navigate(RoamingUsagesScreen((extra as InvitesViewModel.InvitesEvent).id))
          }
        }

        4 -> {
          (extra as TelneRoTicketsViewHolder.TicketItem).betId.let(this as (Long?) -> Any?)
        }

        else -> {
          (this as NotificationViewHolder).apply {
            val analytics = viewModel.value
            val model = extra as NotificationViewHolder.NotificationModel
            val notificationId = model.id
            val params = paramsOf("account", analytics.preferences.subAccount)

            // The check order matters because "uinotify.seb.owner.invites.0" also contains
            // "uinotify.seb.owner.invites": an id ending in ".0" logs the head initiation event,
            // while e.g. ".5" falls to the next check. Ids matching none of the three log nothing,
            // but navigation still follows.
            if (notificationId.contains("uinotify.seb.owner.invites.0", false)) {
              analytics.logEvent("seb_head_open_initiation", params)
            } else if (notificationId.contains("uinotify.seb.owner.invites", false)) {
              analytics.logEvent("seb_open_mygroup", params)
            } else if (notificationId.contains("uinotify.seb.member.invited", false)) {
              analytics.logEvent("seb_member_open_initiation", params)
            }

            model.click?.let { click ->
              val notification = click.notification
              // Navigation happens only when the model has a click and that click's notification
              // has a URL.
              notification.url?.let { url ->
                val builder = Uri.parse(
                  if (!url.startsWith("https://", false)) "https://short.example/$url" else url
                ).buildUpon()
                builder.appendQueryParameter("notificationId", notification.id)
                val link = builder.build().toString()
                val router = click.router
                // The routing checks run on the final link, so the appended notificationId is
                // present in it; the first two checks match anywhere in the link and ignore case.
                if (link.contains("https://portal.example/ru/imei-db", true)) {
                  val feedbackUrls = arrayListOf(
                    "cabinet/ru/dashboard",
                    "cabinet/kk/dashboard"
                  )
                  router.navigate(WebAuthenticatedScreen(link, feedbackUrls, titleRes = 2132018929))
                } else if (link.contains("https://short.example/local/createOrder", true)) {
                  router.navigate(OrderDialogCommand(link))
                } else if (link.startsWith("https://short.example/simorder", true)) {
                  val orderId = Uri.parse(link).getQueryParameter("orderId")
                  // A simorder link with a missing or empty orderId navigates nowhere.
                  if (!orderId.isNullOrEmpty()) {
                    router.navigate(SimOrderScreen(orderId))
                  }
                } else {
                  router.navigate(RootDeeplinkScreen(link, null))
                }
              }
            }
          }
        }
      }
    }
  }
}
