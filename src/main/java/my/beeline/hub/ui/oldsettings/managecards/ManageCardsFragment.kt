/*
 * Shows the user's saved payment cards in a pull-to-refresh list and lets them act on one card
 * through a bottom sheet. The view model loads cards into resourceGetCards. On success the
 * fragment passes the data back to handleCards, and the resulting list LiveData refills the
 * objects list that the adapter reads. Tapping a row goes through the view model's click listener
 * to selectedCard, which opens the sheet. The sheet's choice comes back through onActivityResult
 * as a rename, make-default or delete call, and each of those triggers refreshData on success so
 * the list reloads after every change.
 */
package my.beeline.hub.ui.oldsettings.managecards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.ui.common.base.handleException
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.ManageCardsAnalytics
import my.beeline.hub.data.RecyclerBottomSheetDialogEnums
import my.beeline.hub.data.RequestCodeEnums
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.databinding.FragmentManageCardsBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCardsFragment : BaseFragment() {

    val viewModel by viewModel<ManageCardsViewModel>()
    /**
     * Binds to requireView, so it can only be read after onCreateView has returned the inflated
     * layout.
     */
    private val binding by viewBinding { FragmentManageCardsBinding.bind(it.requireView()) }

    /**
     * The adapter keeps this same instance, so the list observer changes it in place rather than
     * replacing it.
     */
    private val objects = ArrayList<Card>()

    private val analytics by inject<ManageCardsAnalytics>()
    private val exceptionHandler by inject<ExceptionHandler>()

    // Actions offered in the card's bottom sheet; the default card can't be made default again
    private fun getCardManageList(card: Card): List<DialogText> {
        // For example, a card with defaultCard true gets only the delete action, while any other
        // card gets make-default followed by delete.
        val list = ArrayList<DialogText>()
        if (!card.defaultCard) {
            list.add(
                DialogText(
                    RecyclerBottomSheetDialogEnums.MAKE_DEFAULT_CARD,
                    localizationManager.getString("make_default_card"),
                    R.color.black,
                    R.drawable.ic_bookmark_24
                )
            )
        }
        // Delete is always offered and always comes last.
        list.add(
            DialogText(
                RecyclerBottomSheetDialogEnums.DELETE_CARD,
                localizationManager.getString("delete_card"),
                R.color.red_light,
                R.drawable.ic_trash_red_24
            )
        )
        return list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manage_cards, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        viewModel.init()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives the shared objects list and a click listener owned by the view
        // model.
        binding.recyclerView.adapter = ManageCardsAdapter(objects, viewModel.onRecyclerViewItemClickListener)
        binding.swipeLayout.setOnRefreshListener {
            // The spinner itself is then driven by the LOADING and SUCCESS states of
            // resourceGetCards.
            viewModel.refreshData()
        }

        viewModel.resourceGetCards.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // All four resource observers toggle this one spinner, so whichever request
                    // reports last decides whether it shows.
                    binding.swipeLayout.isRefreshing = true
                }
                Status.SUCCESS -> {
                    binding.swipeLayout.isRefreshing = false
                    // A SUCCESS with null data leaves the list as it was; otherwise the data goes
                    // back to the view model, and display happens in the list observer below.
                    resource.data?.let {
                        viewModel.handleCards(it)
                    }
                }
                Status.ERROR -> {
                    binding.swipeLayout.isRefreshing = false
                    val context = requireContext()
                    // requireContext throws if the fragment is no longer attached to a context.
                    exceptionHandler.handleException(resource, context)
                }
                else -> {}
            }
        }

        viewModel.resourceDeleteCard.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.swipeLayout.isRefreshing = true
                }
                Status.SUCCESS -> {
                    binding.swipeLayout.isRefreshing = false
                    resource.data?.let {
                        // A successful delete reloads the whole card list instead of removing the
                        // row locally.
                        viewModel.refreshData()
                    }
                }
                Status.ERROR -> {
                    binding.swipeLayout.isRefreshing = false
                    val context = requireContext()
                    exceptionHandler.handleException(resource, context)
                }
                else -> {}
            }
        }

        viewModel.resourcePutCard.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.swipeLayout.isRefreshing = true
                }
                Status.SUCCESS -> {
                    binding.swipeLayout.isRefreshing = false
                    resource.data?.let {
                        viewModel.refreshData()
                    }
                }
                Status.ERROR -> {
                    binding.swipeLayout.isRefreshing = false
                    val context = requireContext()
                    exceptionHandler.handleException(resource, context)
                }
                else -> {}
            }
        }

        viewModel.resourcePutCardName.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.swipeLayout.isRefreshing = true
                }
                Status.SUCCESS -> {
                    binding.swipeLayout.isRefreshing = false
                    resource.data?.let {
                        viewModel.refreshData()
                    }
                }
                Status.ERROR -> {
                    binding.swipeLayout.isRefreshing = false
                    val context = requireContext()
                    exceptionHandler.handleException(resource, context)
                }
                else -> {}
            }
        }

        viewModel.list.observe(viewLifecycleOwner) {
            objects.clear()
            // A null value or null cards empties the list instead of keeping the old rows.
            objects.addAll(it?.cards ?: listOf())
            // Redraws every row, which is why NotifyDataSetChanged is suppressed on this method.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.selectedCard.observe(viewLifecycleOwner) { card ->
            val dialog = RecyclerBottomSheetDialog.newInstance(getCardManageList(card), card)
            // The request code routes the sheet's result back into onActivityResult with
            // DIALOG_CARD_MANAGE.
            dialog.setTargetFragment(this, RequestCodeEnums.DIALOG_CARD_MANAGE.id)
            dialog.show(parentFragmentManager, RecyclerBottomSheetDialog::class.java.simpleName)
        }

        // Reported on each view creation, not just once per fragment instance.
        analytics.reportCurrentScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A dismissed or cancelled sheet does not return RESULT_OK, so nothing happens.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == RequestCodeEnums.DIALOG_CARD_MANAGE.id && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                // Both reads use !!, so a result bundle missing either key throws a
                // NullPointerException. The card is the one passed to newInstance when the sheet
                // was opened.
                val returnedDialogText = bundle.getParcelable<DialogText>(RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE)!!
                val card = bundle.getParcelable<Card>(RecyclerBottomSheetDialog.KEY_BUNDLE_ITEM)!!
                // Any action other than these three is ignored.
                when (returnedDialogText.action) {
                    RecyclerBottomSheetDialogEnums.RENAME_CARD -> {
                        viewModel.renameCard(card)
                    }
                    RecyclerBottomSheetDialogEnums.MAKE_DEFAULT_CARD -> {
                        viewModel.makeDefaultCard(card)
                    }
                    RecyclerBottomSheetDialogEnums.DELETE_CARD -> {
                        viewModel.deleteCard(card)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
