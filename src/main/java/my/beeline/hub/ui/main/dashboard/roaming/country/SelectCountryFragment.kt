/*
 * Shows a searchable country list. Typed text goes to SelectCountryViewModel, and each row list it
 * posts is handed to a DisplayAdapter on the RecyclerView. The search field's tint shows the
 * result: accent for real rows, error for an empty or not-found list. Colours are resolved in
 * onAttach, which runs before the view exists, so they are ready when the first list arrives. The
 * clear button only empties the field and leaves the text watcher to hide the button and restore
 * the full list.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentSelectCountryBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.dashboard.roaming.country.viewholders.CountryNotFoundViewHolder
import my.beeline.hub.utils.autoCleaned
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCountryFragment : BaseFragment() {

    private var mBinding: FragmentSelectCountryBinding by autoCleaned()
    internal lateinit var mAdapter: DisplayAdapter
    internal val viewModel: SelectCountryViewModel by viewModel()
    private var accentColor: Int = 0
    private var errorColor: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSelectCountryBinding.inflate(inflater, container, false)
            .also {
                mBinding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the RecyclerView and the factory that maps each row model to its view
        // holder and layout.
        mAdapter = DisplayAdapter(
            mBinding.rvCountries,
            SelectCountryDisplayViewHolderFactory()
        )

        mBinding.rvCountries.apply {
            this.adapter = mAdapter
            setHasFixedSize(true)
        }

        // Each row list retints the search field and goes to the list.
        viewModel.displayLiveData.observe(viewLifecycleOwner) { items ->
            changeSearchViewStyle(items)
            mAdapter.update(items.toMutableList())
        }

        with(mBinding) {
            etEnterCountry.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Null text counts as empty. The clear icon hides, and an empty string goes to
                    // the view model, which treats it as blank and posts the full list.
                    val length = s?.length ?: 0
                    changeClearIcon(length)
                    viewModel.searchCountry(s ?: "")
                }
            })

            // Emptying the field fires onTextChanged, which hides this icon and requests the
            // default list again.
            ivClear.setOnClickListener { etEnterCountry.setText("") }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accentColor = ContextCompat.getColor(context, R.color.yellow_acc)
        errorColor = ContextCompat.getColor(context, R.color.red_orange)
    }

    /**
     * Example: a prefix no country starts with makes the view model post only the not-found row.
     * The first-item check then fails, and the field turns red_orange. An empty list takes the
     * same branch.
     */
    internal fun changeSearchViewStyle(items: List<*>) {
        if (items.isNotEmpty() && items.first() !is CountryNotFoundViewHolder.CountryNotFoundModel) {
            ViewCompat.setBackgroundTintList(mBinding.etEnterCountry, ColorStateList.valueOf(accentColor))
            return
        }

        ViewCompat.setBackgroundTintList(mBinding.etEnterCountry, ColorStateList.valueOf(errorColor))
    }

    internal fun changeClearIcon(length: Int) {
        // Shown for any non-empty text, hidden at length zero.
        mBinding.ivClear.isVisible = length > 0
    }
}
