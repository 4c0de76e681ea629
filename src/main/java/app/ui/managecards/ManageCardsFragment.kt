/*
 * Shows the user's saved payment cards in a pull-to-refresh list and lets them act on a card
 * through a bottom-sheet menu. onViewCreated asks the view model for data and then observes its
 * LiveData. Tapping a card goes through the view model and comes back as a one-off event, which
 * opens the menu with this fragment as target. The chosen action comes back in onActivityResult
 * and goes to the view model. Each action result turns off the spinner, shows a toast on success
 * and reloads the list. cardItems is one list shared with the adapter and refilled in place.
 */
package app.ui.managecards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.screens3.ManageCardsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.RecyclerBottomSheetDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.databinding.FragmentManageCardsBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.handleException
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsAdapter
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCardsFragment : Fragment() {

    internal val viewModel by viewModel<ManageCardsViewModel>()
    private val navigator by inject<ManageCardsScreen>()
    private val localizationManager by inject<LocalizationManager>()
    private val exceptionHandler by inject<ExceptionHandler>()
    internal val binding by viewBinding(FragmentManageCardsBinding::bind)
    /**
     * The adapter keeps a reference to this list, so it is cleared and refilled rather than
     * reassigned; a new list would never reach the adapter.
     */
    internal val cardItems = arrayListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are sent with postValue and LiveData keeps the latest value, so observers
        // registered further down still get the result of this early request.
        viewModel.refreshData()
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = ManageCardsAdapter(cardItems, object : ManageCardsCallback {
                // The tap is not handled here but is turned into an event by the view model;
                // cardEvents then opens the menu.
                override fun onItemClick(any: Any) = viewModel.manageCardsCallback.openModalMenu(any as Card)
                override fun onDeleteItemClick(any: Any) {}
            })
            swipeLayout.setOnRefreshListener { viewModel.refreshData() }
        }

        // Only the loading state of the list request is used here, to drive the spinner and report
        // errors; the card contents arrive through cardsLiveData.
        viewModel.cards.observe(viewLifecycleOwner, { setBusyStateFor(it) })
        viewModel.deleteState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта удалена") }
        }
        viewModel.makeDefaultState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта выбрана по умолчанию") }
        }
        viewModel.renameState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта переименована") }
        }
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            cardItems.clear()
            cardItems.addAll(it)
            // The whole list is replaced at once, so the adapter is told that every row may have
            // changed.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.cardEvents.observe(viewLifecycleOwner) {
            // Only an event whose content has not been taken yet opens the sheet, so the same card
            // does not open it twice.
            it.getContentIfNotHandled()?.let { card -> openCardManage(card) }
        }

        navigator.send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            // Any result that was cancelled, has no intent, or belongs to another request code is
            // ignored.
            resultCode != Activity.RESULT_OK || intent == null -> return
            requestCode != RequestCodeEnums.DIALOG_CARD_MANAGE.id -> return
        }

        val values = intent.extras ?: return
        // These keys must match what the bottom sheet puts in its result; if either value is
        // missing, !! throws.
        val selected = values.getParcelable<DialogText>("KEY_BUNDLE_SELECTED_VALUE")!!
        val card = values.getParcelable<Card>("KEY_BUNDLE_ITEM")!!
        // An action that matches none of the branches does nothing.
        when (selected.action) {
            RecyclerBottomSheetDialogEnums.RENAME_CARD -> viewModel.renameCard(card)

            RecyclerBottomSheetDialogEnums.MAKE_DEFAULT_CARD -> viewModel.makeDefaultCard(card)

            RecyclerBottomSheetDialogEnums.DELETE_CARD -> viewModel.deleteCard(card)
        }
    }

    /** The list's refresh indicator shows while a request runs. */
    private fun setBusyStateFor(resource: Resource<*>) {
        binding.swipeLayout.isRefreshing = resource.status == Status.LOADING
        if (resource.status == Status.ERROR) exceptionHandler.handleException(resource, requireContext())
    }

    /** A card action that went through is confirmed and the list fetched again. */
    private fun Resource<*>.handle(onSuccess: () -> Unit) {
        setBusyStateFor(this)
        if (status == Status.SUCCESS) {
            onSuccess()
            viewModel.refreshData()
        }
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** The card's actions; the default card can't be made default again. */
    private fun openCardManage(card: Card) {
        val buttons = ArrayList<Any>()
        if (!card.defaultCard) {
            buttons.add(DialogText(RecyclerBottomSheetDialogEnums.MAKE_DEFAULT_CARD, localizationManager.translate("make_default_card"), R.color.beeline_blue, R.drawable.icon_check))
        }
        buttons.add(DialogText(RecyclerBottomSheetDialogEnums.DELETE_CARD, localizationManager.translate("delete_card"), R.color.red, R.drawable.icon_trash))
        val dialog = RecyclerBottomSheetDialog.newInstance(buttons, card)
        // With the target fragment and request code set, the dialog's selection comes back through
        // onActivityResult above.
        dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_CARD_MANAGE.id)
        dialog.show(parentFragmentManager, RecyclerBottomSheetDialog::class.java.simpleName)
    }
}
