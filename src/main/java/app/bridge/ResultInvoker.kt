/*
 * Turns incoming values, such as observed events, UI callbacks, state updates and errors, into
 * actions, choosing the branch by resultType and casting both the argument t and the owner to the
 * types that branch expects. Some branches update views, navigate or report errors and return
 * Unit. Others return what the owner's call produced, for example a Single, a copied state or a
 * repository request. Because all branches share one untyped entry point, a wrong pairing of
 * resultType, owner and argument only fails as a ClassCastException at call time. Any resultType
 * outside 0 to 18 goes to the semantics-label branch.
 */
package app.bridge

import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment
import addressselection.AddressSelectionController
import app.screens3.Sim2SimEvent
import android.graphics.Color
import android.os.Handler
import android.view.View
import io.reactivex.Single
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.content.ContextCompat
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel
import app.phone.TransferResult
import my.beeline.hub.utils.Event
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Step
import app.forte.ui.ListContent
import app.binding2.LabelHolder
import listui.ListItemRow
import app.TransactionListFragment
import my.beeline.hub.R
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.ui.main.OpenWallpapersScreen
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.BaseValvoNoFragment
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.entity.Result
import my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel
import app.clicks.ServicePayFragment
import app.disposables.DataState
import factory.ViewHolderFactory
import transport.confirm.TransportConfirmViewModel

/**
 * One instance serves a single branch: resultType is fixed at construction, and every call must
 * pass an argument of the type that branch casts to.
 */
class ResultInvoker(val resultType: Int, val owner: Any) :
  Function1<Any?, Any?> {

  override fun invoke(t: Any?): Any? {
    return when (resultType) {
      0 -> {
        val event = t as Event<String?>
        val result = event.peekContent()
        with(owner as QrScannerFragment) {
          // A null result skips the alert display and tracking, but lastCode is still reset below.
          if (result != null) {
            binding.apply {
              resultContainer.visibility = View.VISIBLE
              resultText.text = result
              val color =
                ContextCompat.getColor(requireActivity(), R.color.alert)
              scannerFrame.setBorderColor(color)
            }
            // The alert border is shown at once and cleared 2000 ms later; the no-argument Handler
            // posts to the looper of the calling thread.
            Handler().postDelayed({
              binding.scannerFrame.setBorderColor(
                Color.TRANSPARENT
              )
            }, 2000L)

            if (viewModel.trackSim2Sim) {
              scannerRepository.value.trackEventWithoutParams(
                Sim2SimEvent.QR_SCAN_ERROR.id
              )
            }
          }
          // The reset runs whether or not a result was shown.
          lastCode = ""
        }
        Unit
      }

      1 -> {
        val output = t as AddressSelectionController.AddressSelectionEvent
        with(owner as DefaultQuareTecComponent) {
          when (output) {
            is AddressSelectionController.AddressSelectionEvent.OrderCreated -> {
              navigation.push(
                DefaultQuareTecComponent.Config.OrderCreationStatus(null)
              )
            }

            is AddressSelectionController.AddressSelectionEvent.Back -> {
              navigation.pop()
            }
          }
        }
        Unit
      }

      // Only the arrival of the event matters: its content is ignored, and the repository call's
      // return value becomes this function's result.
      2 -> (t as Event<*>).let {
        (owner as Sim2CardViewModel).dorteDorRepository.transferToCardConfigs()
      }

      3 -> {
        (t as Event<TransferResult?>).run {
          // An error is reported only when the event carries a non-null transfer result.
          peekContent()?.let { error ->
            with(owner as ServicePayFragment) {
              userRepository.value.reportError(
                requireContext(),
                error
              )
            }
          }
        }
        Unit
      }

      4 -> {
        // The incoming state is not modified: a copy of it is returned with closeTabId set, while
        // the item being edited is looked up in the owner's state, which must itself be a Success
        // or the cast throws.
        with(t as FmcConstructorState.Success) {
          // The tab being edited in the current view model state decides which tab is closed
          val editItem = ((owner as FmcPricePlanConstructorViewModel).state as FmcConstructorState.Success)
            .items.firstOrNull { it.step == Step.EDIT }
          // For example, a HomeTvItem in the EDIT step gives "2"; when no item is in EDIT,
          // closeTabId becomes an empty string.
          copy(closeTabId = when (editItem) {
            is HomeInternetItem -> "1"
            is HomeTvItem -> "2"
            is MobileConnectionItem -> "3"
            else -> ""
          })
        }
      }

      5 -> {
        // Missing keys give null arguments, but a value that is present and not a Long throws on
        // its cast.
        val params = t as HashMap<*, *>
        with(owner as TransportConfirmViewModel) {
          dorteDorRepository.paySmsBusTransport(
            params["num"] as Long?,
            params["fromZone"] as Long?,
            params["toZone"] as Long?,
            paymentMethod,
            gson
          )
        }
      }

      6 -> {
        val scope = t as LazyListScope
        val listItems = (owner as ListContent).items
        // Emits one ListItemRow for each item in the owner's list, in list order.
        scope.items(listItems) { item ->
          ListItemRow(item)
        }
        Unit
      }

      7 -> {
        with(owner as ChangeSimRepositoryImpl) {
          // The throwable is mapped through the repository's getError and returned as a failed
          // Single carrying that exception; branch 10 does the same for the MNP repository.
          Single.error<Any>(getError<Nothing>(t as Throwable).exception)
        }
      }

      8 -> {
        (t as Event<*>).run {
          with(owner as Sim2SimRedesignViewModel) {
            dorteDorRepository.getOperatorByPhone(
              (recepientId)
            )
          }
        }
      }

      9 -> {
        val url = t as String
        with(owner as ViewHolderFactory) {
          // The two navigations run in order, first the wallpapers screen and then the deeplink
          // for the given URL.
          serviceResolver.value.navigate(OpenWallpapersScreen(true))
          serviceResolver.value.navigate(RootDeeplinkScreen(url, null))
        }
        Unit
      }

      10 -> {
        with(owner as MnpRepositoryImpl) {
          Single.error<Any>(getError<Nothing>(t as Throwable).exception)
        }
      }

      11 -> {
        with(owner as TransactionListFragment) {
          // A null Boolean makes the non-null assertion throw instead of hiding the switch.
          binding.toggleSwitch.visibility =
            if ((t as Boolean?)!!) View.VISIBLE else View.GONE
        }
        Unit
      }

      12 -> {
        // The document selector's choice: the scanner view is set up for that type.
        with(owner as BaseValvoNoFragment) {
          initView(t as Int)
        }
      }

      13 -> {
        with(owner as FreeNPBiometryViewModel) {
          onBiometryState(t as DataState)
        }
      }

      14 -> {
        with(owner as NumbersViewModel) {
          showReserveLoading(t as DataState)
        }
      }

      15 -> {
        // In this branch the owner is a String, passed as the first argument to the companion
        // function together with the message screen.
        CSALoaderViewModel.hasDifferentButtonUrl(
          owner as String,
          t as MessageScreen
        )
      }

      16 -> {
        with(owner as MNPValvoNoViewModel) {
          // The throwable is wrapped as an error Result and handed to the view model.
          setDocDataResult(Result.error(t as Throwable))
        }
      }

      17 -> {
        with(owner as MNPOrderInfoViewModel) {
          // postValue lets this run off the main thread; observers receive the error Result on the
          // main thread.
          orderInfo.postValue(Result.error(t as Throwable))
        }
      }

      18 -> {
        (t as Event<Accounts?>).peekContent()?.let { item: Accounts ->
          (owner as ChangeAccountFragment).showBottomMenu(item)
        }
        Unit
      }

      else -> {
        with(t as SemanticsPropertyReceiver) {
          // Every resultType not matched above lands here, so t must be a semantics receiver and
          // the owner a LabelHolder.
          x_2.i(this, (owner as LabelHolder).label)
        }
        Unit
      }
    }
  }
}
