/*
 * Shows a screen where the user renames a favorite payment service and hands the renamed favorite
 * back to the calling activity. onCreateView copies favoriteModel into the view model and the
 * subtitle, then wires NameWatcher to gate the continue button and ClickHandler kind 0 to post the
 * new name. The fragment then observes the view model's favorites stream. Each Resource from that
 * stream drives the loading, success or error state, so a rename ends either by finishing the
 * activity or by showing an error dialog.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.phone.showTitledDialog
import app.binding2.FragmentRenameBinding
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.analytics.PaymentServicesMetricEnums as AnalyticsEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.PaymentsAnalytics

class RenameFavoriteFragment : Fragment() {
    val viewModel: FavoritesViewModel by viewModel()
    val tracker: PaymentsAnalytics by inject()
    lateinit var binding: FragmentRenameBinding
    /**
     * Read only in onCreateView, so it must be set before the view is created; if it is null,
     * selectedService is left as the view model already has it.
     */
    var favoriteModel: FavoriteServiceModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // NameWatcher and ClickHandler both reach into binding, so it must be assigned before
        // those listeners are attached.
        binding = FragmentRenameBinding.inflate(inflater, container, false)

        favoriteModel?.let {
            viewModel.selectedService = it
            binding.tvSubTitle.text = it.name
        }

        binding.etNewName.addTextChangedListener(NameWatcher(this))

        binding.btnContinue.setOnClickListener(ClickHandler(0, this))

        binding.viewModel = viewModel

        // Updates stop with the view's lifecycle; the unchecked cast means a value that is not a
        // Resource throws ClassCastException.
        viewModel.favorites.observe(
            viewLifecycleOwner,
            Observer<Any?> { @Suppress("UNCHECKED_CAST") onRenameResult(it as Resource<ElroVexResponse>) }
        )

        return binding.root
    }

    /** The rename request's result: loading state, then the renamed favorite handed back to the caller, or an error dialog. */
    internal fun onRenameResult(resource: Resource<ElroVexResponse>) {
        when (resource.status) {
            Status.LOADING -> viewModel.handleLoading()
            Status.SUCCESS -> {
                viewModel.handleSuccess()
                val data = resource.data
                // A success without data still finishes the activity, but no result is set for the
                // caller.
                if (data != null) {
                    tracker.logEvent(
                        AnalyticsEvent.MY_PAYMENTS_RENAME.id,
                        mapOf("service" to (data.name ?: ""))
                    )
                    val model = FavoriteServiceModel(
                        data.id,
                        data.name ?: "",
                        data.recipient,
                        data.serviceId,
                        data.type,
                        data.webLink,
                        data.image,
                        data.isWebView
                    )
                    // The caller reads the renamed favorite from the "RESULT_EXTRA_FAVORITE"
                    // extra; with no attached activity nothing is set or finished.
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("RESULT_EXTRA_FAVORITE", model)
                    )
                }
                activity?.finish()
            }
            Status.ERROR -> {
                // Unlike success, an error leaves the fragment open so the user can try again.
                viewModel.handleError()
                showTitledDialog(
                    requireContext(),
                    getString(2132017345),
                    getString(2132017374)
                )
            }
        }
    }
}
