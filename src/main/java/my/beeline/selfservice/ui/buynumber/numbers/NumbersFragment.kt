/*
 * Shows a list of phone numbers for purchase with category tabs, a search field, pull-to-refresh,
 * single-number selection and a checkout button that reserves the chosen number. Data comes from a
 * NumbersViewModel shared with the activity. The fragment observes its LiveData, feeds number
 * lists into NumbersAdapter and turns reservation results into navigation. User actions from tabs,
 * search text, refresh and checkout go back to the view model. The tab listener must exist before
 * categories arrive, because building the tabs selects the first one and that selection starts the
 * first load.
 */
package my.beeline.selfservice.ui.buynumber.numbers

import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import localization.Translator
import logging.Logger
import my.beeline.hub.data.models.selfservice.MessageScreen
import androidx.navigation.fragment.findNavController
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnknownException
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentNumbersBinding
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.adapters.NumbersAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import app.analytics8.Event

class NumbersFragment : Fragment(R.layout.fragment_numbers) {

    private val binding: FragmentNumbersBinding by viewBinding(FragmentNumbersBinding::bind)

    /**
     * Activity-scoped through sharedViewModel, so the instance outlives this fragment's view. The
     * resetHash bundle built from the navigation arguments only takes effect when Koin first
     * creates the view model.
     */
    private val viewModel: NumbersViewModel by sharedViewModel {
        parametersOf(Bundle().apply {
            putBoolean("resetHash", NumbersFragmentArgs.fromBundle(requireArguments()).resetHash)
        })
    }

    private val selfServiceAnalytics: AnalyticsTracker by inject()
    private val numbersPurchaseAnalytics: NumberPurchaseAnalytics by inject()
    /**
     * Kept so showToast can skip a new toast while the previous one is still on screen.
     */
    var toast: Toast? = null
    /**
     * True while the search field replaces the toolbar; the search button passes it to
     * checkSearchShowing to toggle.
     */
    private var isSearchShowing = false

    /**
     * Category ids in tab order, without the leading "all" tab, so tab position p > 0 maps to
     * index p - 1. For example, categories with ids 7 and 9 give the tabs All, 7, 9, and selecting
     * tab 2 loads id 9.
     */
    private val selectedList = mutableListOf<Long>()

    /**
     * Created with the fragment, not with its view, so it survives view recreation while the
     * fragment lives.
     */
    private val numbersAdapter = NumbersAdapter()

    private val localizationManager: Translator by inject()
    private var linearLayoutManager: LinearLayoutManager? = null

    private var dialogError: AlertDialog? = null

    /**
     * The argument is the current state: true closes the search and false opens it. Clearing the
     * text on close fires the search watcher with empty text, which calls refreshNumbers and
     * reloads the full list.
     */
    private fun checkSearchShowing(isSearch: Boolean) =
        with(binding) {
            if (isSearch) {
                hideKeyboard()
                search.text.clear()
                numbersSwipeRefresh.isEnabled = true
                toolbar.visibility = View.VISIBLE
                search.visibility = View.GONE
                val icon = requireContext().getDrawable(R.drawable.ic_search)
                searchBtn.setImageDrawable(icon)
                isSearchShowing = false
            } else {
                toolbar.visibility = View.GONE
                search.visibility = View.VISIBLE
                val icon = requireContext().getDrawable(R.drawable.ic_close_28)
                searchBtn.setImageDrawable(icon)
                isSearchShowing = true
                // Pull-to-refresh is turned off while searching so a refresh can't replace search
                // results.
                numbersSwipeRefresh.isEnabled = false
            }
        }

    private fun initView() = with(binding) {
        toolbar.title = localizationManager.translate("self_service.buy_number.list.table_title")
        // onBackPressed goes through the dispatcher, so the callback registered in onViewCreated
        // finishes the activity.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        searchBtn.setOnClickListener {
            selfServiceAnalytics.tracker.logEvent(Event("buy_number_search", emptyMap()))
            numbersPurchaseAnalytics.numberPurchaseNumberSearch()
            checkSearchShowing(isSearchShowing)
        }

        numbersSwipeRefresh.setOnRefreshListener {
            viewModel.refreshNumbers()
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Any tab change first closes the search and clears the view model's selected
            // categories. Tab 0 loads all numbers with refresh enabled. Other tabs load a single
            // category with refresh disabled.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { selectedTab ->
                    checkSearchShowing(true)

                    viewModel.selectedCategories.clear()
                    numbersPurchaseAnalytics.numberPurchaseCategorySelect()

                    if (tabs.selectedTabPosition == 0) {
                        numbersSwipeRefresh.isEnabled = true
                        viewModel.getCategoryNumbers()
                    } else {
                        numbersSwipeRefresh.isEnabled = false
                        // Shifted by one because tab 0 is the "all" tab and has no entry in
                        // selectedList.
                        viewModel.getCategoryNumbers(selectedList[selectedTab.position - 1])
                    }
                }
            }
        })

        return@with
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.isNumbersListEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.tvListEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.numbersRecyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NumbersEvent.Progress -> binding.progress.visibility =
                    if (state.inProgress) View.VISIBLE else View.GONE
                is NumbersEvent.RefreshProgress ->
                    binding.numbersSwipeRefresh.isRefreshing = state.isRefreshing
                is NumbersEvent.Numbers -> {
                    Logger.i("StateObserver: --------------------------------------------")
                    Logger.i("StateObserver: Numbers ${state.numbers}")
                    Logger.i("StateObserver: --------------------------------------------")
                    // PagingData.from wraps an already loaded list as one static page.
                    val pagingData = PagingData.from(state.numbers)
                    Logger.i("StateObserver: Numbers paging data ${pagingData}")
                    numbersAdapter.submitData(lifecycle, PagingData.from(state.numbers))
                }
                is NumbersEvent.Error -> showToast(state.t.message)
                is NumbersEvent.UserHasOldProcess -> {
                    // The toast is shown first, then the message screen replaces this fragment.
                    showToast(getString(R.string.user_already_has_process))
                    showMessageScreen(state.messageScreen)
                }
                is NumbersEvent.ErrorMessageScreen-> {
                    showMessageScreen(state.messageScreen)
                }
                is NumbersEvent.PagingSearchNumbers -> {
                    Logger.i("StateObserver: --------------------------------------------")
                    Logger.i("StateObserver: Search number ${state.pagingList}")
                    Logger.i("StateObserver: --------------------------------------------")
                    numbersAdapter.submitData(lifecycle, state.pagingList)
                }
            }
        }

        viewModel.numberReserve.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    // Pops this fragment before navigating, so the numbers list does not stay
                    // beneath the next screen.
                    findNavController().popBackStack()
                    // REQUEST pages are opened through their URL
                    if (result.data?.pageType == "REQUEST") {
                        (result.data as ServerDrivenDesignDto?)?.url?.let { url ->
                            findNavController().navigate(Uri.parse(url))
                        }
                    } else {
                        // Non-REQUEST pages get the whole result as "screenContent". When data is
                        // null, the destination receives a null bundle.
                        findNavController().navigate(R.id.action_SOMEFLOW, result.data?.let {
                            Bundle().apply {
                                putParcelable("screenContent", it)
                            }
                        })
                    }
                }
                Status.LOADING -> { with(binding) {
                    checkoutButton.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                }}
                Status.MESSAGE_SCREEN -> { with(binding) {
                    checkoutButton.visibility = View.GONE
                    progress.visibility = View.GONE
                }
                    // Resetting to null keeps LiveData from redelivering MESSAGE_SCREEN when the
                    // view is recreated, which would navigate again. Null falls into the else
                    // branch, which restores the checkout button.
                    viewModel.numberReserve.postValue(null)
                    findNavController().navigate(R.id.action_to_message_screen, Bundle().apply {
                        putParcelable("screenContent", result.messageScreen)
                    })
                }
                Status.ERROR -> {
                    with(binding) {
                        checkoutButton.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                    }
                    // When no message can be derived, showError returns without a dialog.
                    showError(getExceptionMessage(result.error))
                }
                else -> with(binding) {
                    progress.visibility = View.GONE
                    checkoutButton.visibility = View.VISIBLE
                }
            }
        }

        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            setItems(categories)
        }
    }

    /**
     * Rebuilds all tabs and selectedList from scratch. Only the "all" tab is added with selected =
     * true, because tabCount is 0 at that point. Its selection fires onTabSelected, which loads
     * every number.
     */
    private fun setItems(numbersCategory: List<NumberCategory>) = with(binding) {
        tabs.removeAllTabs()
        selectedList.clear()
        var tab = tabs.newTab().also {
            it.text = requireActivity().getString(R.string.all_category)
        }
        tabs.addTab(tab, tabs.tabCount == 0)
        numbersCategory.forEach { category ->
            selectedList.add(category.id)
            tab = tabs.newTab().also {
                it.text = category.name
            }
            // tabCount is at least 1 here, so category tabs are added unselected.
            tabs.addTab(tab, tabs.tabCount == 0)
        }
    }

    /**
     * The checkout bar stays hidden until a number is selected. The adapter is given the number
     * already stored in the view model, so a selection survives view recreation.
     */
    private fun setupAdapter() = with(binding) {
        checkoutButtonLayout.visibility = View.GONE
        linearLayoutManager = LinearLayoutManager(requireContext())
        numbersRecyclerView.layoutManager = linearLayoutManager


        numbersAdapter.setSelectedNumber(viewModel.selectedNumber)
        // Scroll restoration waits until the adapter has items, since paging data arrives after
        // the layout manager state is restored.
        numbersAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        numbersAdapter.setOnNumberSelectedListener { number ->
            val hasNumber = number != null
            // A null selection hides the checkout bar but leaves the view model's stored number
            // unchanged.
            checkoutButtonLayout.visibility = if (hasNumber) View.VISIBLE else View.GONE
            number?.let {
                viewModel.selectedNumber = it
                selfServiceAnalytics.sendEvent("Выбор_номера")
            }
        }

        numbersRecyclerView.adapter = numbersAdapter

        checkoutButton.setOnClickListener {
            numbersPurchaseAnalytics.numberPurchaseNumberRegist()
            // Reservation is keyed by the device's ANDROID_ID from Settings.Secure. The result
            // comes back through numberReserve.
            viewModel.setSelectedNumbersReserved(Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID))
        }

        // Applies the layout state saved in onStop, restoring the scroll position after the view
        // is recreated.
        viewModel.numbersListState?.let { state ->
            numbersRecyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }


    private fun setupSearchField() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every keystroke searches with the trimmed text. Emptying the field reloads the
                // unfiltered list.
                if (!text.isNullOrEmpty()) viewModel.searchForNumberByCtn(text.trim().toString()) else viewModel.refreshNumbers()
            }
        })
    }

    private fun showError(error: String?, onOk: (() -> Unit)? = null) {
        context?.let {
            // The elvis return leaves the let block when the message is null, so no dialog is
            // built. A missing context also skips it.
            dialogError = AlertDialog.Builder(it).setTitle(getString(R.string.error_title)).setMessage(error ?: return)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Runs after dismissal, and only when a callback was passed.
                    onOk?.invoke()
                }.show()
        }
    }

    private fun showMessageScreen(messageScreen: MessageScreen?) {
        // Pops the current destination first, so back from the message screen does not land on
        // this list.
        findNavController().popBackStack()
        findNavController().navigate(R.id.action_to_message_screen, Bundle().apply {
            putParcelable("screenContent", messageScreen)
        })
    }

    /**
     * The first matching branch wins. API and session errors use the server's message, which may
     * be null. The three transport-level types map to translated texts, and anything else falls
     * back to the throwable's own message.
     */
    fun getExceptionMessage(exception: Throwable?): String? = when (exception) {
        is ApiException -> exception.responseError?.message
        is SessionExpiredException -> exception.responseError?.message
        is TimeoutException -> localizationManager.translate("handle_error_no_connection")
        is NetworkException -> localizationManager.translate("handle_error_no_internet")
        is UnknownException -> localizationManager.translate("eof_exception_text")
        else -> exception?.message
    }

    fun hideKeyboard() {
        // Does nothing when no view in the activity has focus, because the window token is taken
        // from the focused view.
        requireActivity().currentFocus?.let { currentFocus ->
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Read on every start. A missing extra yields false, so the view model always receives a
        // value.
        activity?.intent?.getBooleanExtra("should_continue_process", false)?.let {
            viewModel.setShouldContinueProcess(it)
        }

    }

    override fun onStop() {
        super.onStop()
        // Stored in the view model because it outlives the view, and setupAdapter reads it on the
        // next creation.
        viewModel.numbersListState = binding.numbersRecyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeViewModel so the tab listener is attached before categories
        // arrive and setItems selects the first tab.
        initView()
        observeViewModel()
        setupAdapter()
        numbersPurchaseAnalytics.numberPurchaseDisplayNumbers()
        setupSearchField()

        // Back finishes the whole activity instead of popping to a previous destination. The
        // callback is tied to the view lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    fun showToast(message: String?) {
        message?.let {
            // Returns without replacing the toast while the previous one is still visible, so
            // repeated errors don't stack toasts.
            if (toast?.view?.isShown == true) return
            toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }
}
