/*
 * Shows the user's favorite services in a vertical list and reacts to view model results for
 * loading, renaming, deleting, fetching a service and opening its payment screen. The fragment
 * keeps its own ArrayList of entries, and the adapter holds that same instance. Every change to it
 * is therefore followed by an adapter notify call. Renames can also arrive through
 * onActivityResult. A shared pager view model can trigger a reload of this page.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.databinding.FragmentDortedorElroVexBinding
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.FavoriteDeleteViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogBodyViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogCancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogDeleteViewHolder
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorteDorElroVexFragment : BaseFragment() {

    private val viewModel: DorteDorElroVexViewModel by viewModel()
    private val analytics: DorteDorFavoriteServiceAnalytics by inject()

    private val pagerViewModel: DorteDorServicePagerViewModel by sharedViewModel()

    /**
     * This same instance is handed to the adapter, so it must only be changed on the main thread
     * and always together with a notify call.
     */
    private val elroVex: ArrayList<Any> = ArrayList()

    private lateinit var binding: FragmentDortedorElroVexBinding

    /**
     * Called after a load, a load error and a delete. It is not called after a rename, which never
     * changes the count.
     */
    private fun updateEmptyState() {
        binding.llNoData.isVisible = elroVex.isEmpty()
    }

    companion object {
        const val REQUEST_CODE_RENAME = 1
        const val RESULT_EXTRA_FAVORITE: String = "RESULT_EXTRA_FAVORITE"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the rename request code with the favorite extra is handled. resultCode is not
        // checked, so any result carrying the extra is applied.
        if (requestCode == REQUEST_CODE_RENAME && data != null && data.hasExtra(RESULT_EXTRA_FAVORITE)) {
            val apartment: FavoriteServiceModel? =
                data.getParcelableExtra(RESULT_EXTRA_FAVORITE)
            apartment?.let {
                // There is no break, so every entry with the matching id gets the new name and its
                // row refreshed. Assigning a field does not change the list's structure, so
                // iterating on is allowed.
                for ((index, value) in elroVex.withIndex()) {
                    if (value is FavoriteServiceModel && value.id == apartment.id) {
                        value.name = apartment.name
                        binding.recyclerView.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dortedor_favorite_services,
            container,
            false
        )

        val adapter = BeeBayElroVexAdapter(
            elroVex,
            viewModel.onRecyclerViewItemClickListener
        )

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                this@DorteDorElroVexFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }

        binding.tvToCategories.setOnClickListener {
            pagerViewModel.pageNum.value = 1
        }

        // init runs before the observers below are registered. LiveData still delivers its latest
        // value to each observer once it is attached.
        viewModel.init()
        binding.viewModel = viewModel
        binding.pagerViewModel = pagerViewModel

        viewModel.openMoreOptions.observe(viewLifecycleOwner) {
            showDeleteBottomSheet(it)
        }

        viewModel.resourceGetElroVex.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The whole list is replaced, and a full notifyDataSetChanged keeps the
                    // last-row bottom view correct.
                    val list = it.data as MutableList<Any>
                    elroVex.clear()
                    elroVex.addAll(list)
                    adapter.notifyDataSetChanged()
                    updateEmptyState()
                }
                is Resource.Error -> {
                    context?.makeToast(it.message)
                    // On error the held list is left unchanged. The notify and empty-state update
                    // simply redraw whatever it already contains.
                    adapter.notifyDataSetChanged()
                    updateEmptyState()
                }
                else -> Unit
            }
        }

        viewModel.updateElroVex.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val response = it.data
                    if (response != null) {
                        // The target id and new label come from the result's args bundle, not from
                        // the response body. A missing label becomes an empty string. Only the
                        // first match is updated.
                        for ((index, value) in elroVex.withIndex()) {
                            if (value is FavoriteServiceModel && value.id == it.args!!.getInt(
                                    DorteDorElroVexViewModel.UPDATE_FAVORITE_SERVICE_KEY_ID
                                )
                            ) {
                                value.name = it.args!!.getString(
                                    DorteDorElroVexViewModel.UPDATE_FAVORITE_SERVICE_KEY_LABEL,
                                    ""
                                )
                                binding.recyclerView.adapter?.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    context?.makeToast(it.message)
                }
                else -> Unit
            }
        }

        viewModel.resourceDeleteElroVex.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The index produced by withIndex is always within elroVex.indices, so
                    // indexToRemove equals index. The break after removal is required because
                    // continuing the iteration over a structurally modified ArrayList throws
                    // ConcurrentModificationException.
                    for ((index, value) in elroVex.withIndex()) {
                        if (value is FavoriteServiceModel && value.id == it.args!!.getInt(
                                DorteDorElroVexViewModel.DELETE_FAVORITE_SERVICE_KEY_ID
                            )
                        ) {
                            val indexToRemove = if (index in elroVex.indices) {
                                index
                            } else {
                                elroVex.size - 1
                            }
                            elroVex.removeAt(indexToRemove)
                            binding.recyclerView.adapter?.run {
                                notifyItemRemoved(indexToRemove)
                                // The row before the removed one and all rows after it are rebound
                                // because the bottom view depends on being the last position, and
                                // positions shift after a removal.
                                val rebindStart = maxOf(indexToRemove - 1, 0)
                                notifyItemRangeChanged(rebindStart, itemCount - rebindStart)
                            }
                            break
                        }
                    }
                    // Runs even when no entry matched the id, so the empty view still reflects the
                    // current list.
                    updateEmptyState()
                }
                is Resource.Error -> context?.makeToast(it.message)
                else -> Unit
            }
        }

        viewModel.resourceServiceById.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Error -> {
                    hideLoading()
                    context?.makeToast(it.message)
                }
                is Resource.Success -> {
                    hideLoading()
                    val data = it.data
                    // The fetched service is shown in a bottom sheet with the flag set to true,
                    // attached to this fragment's child manager.
                    val arguments = DorteDorServiceBottomSheetFragment.Arguments(data, true)
                    val bsFragment = DorteDorServiceBottomSheetFragment.getInstance(arguments)
                    bsFragment.show(childFragmentManager, DorteDorServiceBottomSheetFragment.TAG)
                }
                else -> Unit
            }
        }

        viewModel.resourceArguments.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Error -> {
                    hideLoading()
                    context?.makeToast(it.message)
                }
                is Resource.Success -> {
                    hideLoading()
                    val data = it.data
                    val standardInput = data?.standardInputs
                    // The destination depends on the service's standard inputs. If they are null
                    // or empty, the flow goes to the buy screen. Otherwise, for example with one
                    // input, it goes to the payments screen. Both receive the service and a hold
                    // status of false.
                    if (standardInput.isNullOrEmpty()) {
                        val bundle = Bundle().apply {
                            putSerializable(
                                DorteDorBuyServiceFragment.BUNDLE_EXTRA_SERVICE,
                                it.data
                            )
                            putBoolean(DorteDorBuyServiceFragment.BUNDLE_EXTRA_HOLD_STATUS, false)
                        }
                        findNavController().navigate(R.id.action_dortedor_buy_fragment, bundle)
                    } else {
                        val bundle = Bundle().apply {
                            putSerializable(
                                DorteDorPaymentsFragment.BUNDLE_EXTRA_SERVICE,
                                it.data
                            )
                            putBoolean(DorteDorPaymentsFragment.BUNDLE_EXTRA_HOLD_STATUS, false)
                        }
                        findNavController().navigate(R.id.action_dortedor_payment_fragment, bundle)
                    }
                }
                else -> Unit
            }
        }

        pagerViewModel.refreshingPages.observe(viewLifecycleOwner) {
            // Ignores refresh events that do not include the favorites page.
            if (!it.contains(DorteDorServicePagerItem.FAVORITES)) return@observe

            // A reload happens only while the current state is Loading or Idle. A list that
            // already loaded successfully or failed is not fetched again here.
            when (viewModel.resourceGetElroVex.value) {
                is Resource.Loading, is Resource.Idle -> {
                    viewModel.getElroVex()
                }

                else -> Unit
            }
        }

        return binding.root
    }

    // Menu with a confirmation to delete the favorite and a cancel button
    private fun showDeleteBottomSheet(model: FavoriteServiceModel) {
        // The rows are the body text, a delete row and a cancel row, in that order. Tapping delete
        // asks the view model to delete this favorite and closes the dialog. The outcome arrives
        // later through resourceDeleteElroVex.
        val dialog = RecyclerBottomSheetDialog.newInstance(FavoriteDeleteViewHolderFactory())
        val items = ArrayList<Any>()
        items.add(DialogBodyViewHolder.BodyModel())
        items.add(DialogDeleteViewHolder.DeleteModel(model) {
            viewModel.deleteFavoriteService(model)
            dialog.dismiss()
        })
        items.add(DialogCancelViewHolder.CancelModel { dialog.dismiss() })
        dialog.updateItems(items)
        // The dialog is shown on the parent fragment manager under the tag "FavoriteMenu", not on
        // this fragment's child manager.
        dialog.show(parentFragmentManager, "FavoriteMenu")
    }

}
