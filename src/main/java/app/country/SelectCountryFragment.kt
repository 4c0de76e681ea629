/*
 * Shows a searchable country list. onCreateView inflates the layout and binds its views, then
 * onViewCreated attaches the adapter to the results list and wires up the search input. Each edit
 * of the search text goes to the view model's search, and every list the view model publishes on
 * items is handed to the adapter. The clear icon empties the input, which fires the same text
 * watcher, so the search runs again with an empty query.
 */
package app.country

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding2.SearchViewsHolder
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import my.beeline.hub.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat

class SelectCountryFragment : Fragment() {
    private var accentColor: Int = 0
    private var textColor: Int = 0
    internal val viewModel: CountryViewModel by viewModel()
    internal var mBinding: SearchViewsHolder by observeLifecycle()
    internal lateinit var mAdapter: DisplayAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        textColor = ContextCompat.getColor(context, R.color.colorText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root2 = inflater.inflate(R.layout.fragment_countries, container, false)
        this.mBinding = SearchViewsHolder.bind(root2)
        return root2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val delimiterInt = 25
        val delimiter = PricePlanPaymentHolder(delimiterInt)
        mAdapter = DisplayAdapter(mBinding.results, delimiter)
        mBinding.results.adapter = mAdapter
        mBinding.results.setHasFixedSize(true)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter created for that view is no longer fed after teardown.
        viewModel.items.observe(viewLifecycleOwner, Observer { mAdapter.updateItems(it) })
        val binding = mBinding
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query through orEmpty, so search always
                // receives a non-null string.
                viewModel.search(s?.toString().orEmpty())
            }
        })
        binding.clearIcon.setOnClickListener { binding.searchInput.text?.clear() }
    }
}
