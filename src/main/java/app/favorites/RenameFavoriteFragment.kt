package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.FragmentRenameBinding
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.PaymentsAnalytics

class RenameFavoriteFragment : Fragment() {
    val viewModel: FavoritesViewModel by viewModel()
    val tracker: PaymentsAnalytics by inject()
    lateinit var binding: FragmentRenameBinding
    var favoriteModel: FavoriteServiceModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRenameBinding.inflate(inflater, container, false)

        // favoriteModel must be set before the view is created; otherwise no service is selected
        // and the rename click does nothing.
        favoriteModel?.let {
            viewModel.selectedService = it
            binding.tvSubTitle.text = it.name
        }

        // The watcher reads binding, so it is attached after binding is inflated.
        binding.etNewName.addTextChangedListener(NameWatcher(this))

        binding.btnContinue.setOnClickListener(ClickHandler(0, this))

        binding.viewModel = viewModel

        // Observing with viewLifecycleOwner stops delivery after the view is destroyed, which
        // avoids touching a stale binding.
        viewModel.favorites.observe(
            viewLifecycleOwner,
            ResultObserver(0, this)
        )

        return binding.root
    }
}
