/*
 * Lets the user give a favorite service a new name. The caller must set favoriteServiceModel
 * before the view is created; onCreateView copies it into the view model and shows its current
 * name. Save asks the view model to rename and logs the name. The view model's resourceRename
 * results then pass through resourceHandler, and a successful rename returns the updated favorite
 * to the activity's caller and finishes the activity.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import app.phone.showAlertDialog
import my.beeline.hub.data.models.beeline_pay.favorites.ElroVexResponse
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentDortedorFavoriteServiceRenameBinding
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorteDorFavoriteServiceRenameFragment : BaseFragment() {

    private val viewModel: DorteDorFavoriteServiceRenameViewModel by viewModel()
    lateinit var binding: FragmentDortedorFavoriteServiceRenameBinding
    private val analytics by inject<DorteDorFavoriteServiceAnalytics>()
    /**
     * Read only in onCreateView, so a value assigned after the view exists never reaches the view
     * model.
     */
    var favoriteServiceModel: FavoriteServiceModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dortedor_favorite_service_rename,
            container,
            false
        )

        // When no model was supplied, the view model's model stays null and Save has no effect.
        favoriteServiceModel?.let { model ->
            viewModel.favoriteServiceModel = model
            binding.etOldName.setText(model.name)
        }

        binding.etNewName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
               // Runs on every edit. A field holding only whitespace counts as blank, so "  "
               // disables Save.
               binding.btnSave.isEnabled = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.btnSave.setOnClickListener {
            val newName = binding.etNewName.text.toString()
            viewModel.renameFavoriteService(newName)
            // Logged as soon as the request is posted, before the result is known.
            analytics.onRenameFavorite(newName)
        }

        binding.viewModel = viewModel

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get a duplicate observer.
        viewModel.resourceRename.observe(viewLifecycleOwner, { resourceHandler(it) { startShowRenameFeedback(it) } })

        return binding.root
    }

    /**
     * LOADING and ERROR go to the view model's progress state (an error also shows its message);
     * SUCCESS passes the response to onSuccess.
     */
    private fun <T> resourceHandler(resource: Resource<T>, onSuccess: (T?) -> Unit) {
        when (resource.status) {
            Status.LOADING -> viewModel.handleLoading()
            Status.SUCCESS -> {
                viewModel.handleSuccess()
                onSuccess(resource.data)
            }
            Status.ERROR -> {
                viewModel.handleError()
                // A null message shows a dialog with empty text.
                showAlertDialog(context, resource.message ?: "", false)
            }
        }
    }

    /**
     * Hands the renamed favorite back to the opener under "RESULT_EXTRA_FAVORITE" and closes the
     * screen; a response without data closes it with no result.
     */
    private fun startShowRenameFeedback(response: ElroVexResponse?) {
        if (response != null) {
            // A null name from the response becomes "" in the returned model.
            val model = FavoriteServiceModel(
                response.id,
                response.name ?: "",
                response.recipient,
                response.serviceId,
                response.type,
                response.webLink,
                response.image,
                response.isWebView
            )
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_EXTRA_FAVORITE", model))
        }
        // Runs for a null response too, so the screen closes without setting a result.
        activity?.finish()
    }
}
