package app.ui.managecards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.misc.UiHelpers
import app.screens3.ManageCardsScreen
import app.ui.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.databinding.FragmentManageCardsBinding
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCardsFragment : Fragment() {

    internal val viewModel by viewModel<ManageCardsViewModel>()
    private val navigator by inject<ManageCardsScreen>()
    private val uiHelpers by inject<UiHelpers>()
    private val appUtils by inject<AppUtils>()
    internal val binding by viewBinding(FragmentManageCardsBinding::bind)
    internal val cardItems = arrayListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cards are reloaded every time the view is created, including on return from the back
        // stack.
        viewModel.refreshData()
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter is given cardItems by reference; later updates only mutate that list and
            // notify.
            recyclerView.adapter = CardsAdapter(cardItems, viewModel.manageCardsCallback)
            refreshLayout.setOnRefreshListener { viewModel.refreshData() }
        }

        // Only the busy state is driven from cards; the list contents arrive separately through
        // cardsLiveData.
        viewModel.cards.observe(viewLifecycleOwner, { requireView().setBusyStateFor(it) })
        viewModel.deleteState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта удалена") }
        }
        viewModel.makeDefaultState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта выбрана по умолчанию") }
        }
        viewModel.renameState.observe(viewLifecycleOwner) { resource ->
            resource.handle { toast("Карта переименована") }
        }
        // The adapter holds this same list instance, so it is cleared and refilled in place rather
        // than replaced.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            cardItems.clear()
            cardItems.addAll(it)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.cardEvents.observe(viewLifecycleOwner) {
            // take() consumes the event, so a re-delivered value after a configuration change does
            // not reopen the menu.
            navigator.openCardManage(it.take())
        }

        navigator.onOpened()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            // Cancelled dialogs and results without data are ignored before the request code is
            // checked.
            resultCode != Activity.RESULT_OK || intent == null -> return
            requestCode != RequestCodeEnums.DIALOG_CARD_MANAGE.id -> return
        }

        val values = intent.extras ?: return
        // Both extras are force-unwrapped, so a DIALOG_CARD_MANAGE result must always carry the
        // chosen action and the card it was opened for.
        val selected = values.getParcelable<DialogText>("KEY_BUNDLE_SELECTED_VALUE")!!
        val card = values.getParcelable<Card>("KEY_BUNDLE_ITEM")!!
        when (selected.action) {
            DialogText.Action.RENAME_CARD -> viewModel.renameCard(card)

            DialogText.Action.MAKE_DEFAULT_CARD -> viewModel.makeDefaultCard(card)

            DialogText.Action.DELETE_CARD -> viewModel.deleteCard(card)
        }
    }
}
