/*
 * Screen where the user confirms a document value before buying a number; the data-bound layout
 * edits IINViewModel directly. Login results from the view model drive navigation: success goes to
 * the reserved numbers list, a message screen opens the message fragment with its content, and an
 * error shows its message. The continue button leads to face photo verification only when the
 * document value is non-empty. The view model comes from a scope that is obtained when the
 * fragment is constructed and closed in onDestroy.
 */
package my.beeline.selfservice.ui.buynumber.continueprocess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI.setupWithNavController

import bf0.a_2

import utils.autoCleared

import gf0.b_2

import kz.brivarix.odp.R

import my.beeline.selfservice.databinding.FragmentIINBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment

import tf0.e_2

class IINFragment : BaseFragment() {

    /**
     * Obtained once per fragment instance, so the view model factory and the close in onDestroy
     * both use this same instance.
     */
    private val reservedNumbersScope: e_2 =
        jf0.a_2.a(a_2.d(this), "reservedNumbersScope", rf0.b_2("reservedNumbers"))

    /**
     * The fragment is its own store owner, so the view model lives as long as this fragment's
     * ViewModelStore, not the activity's.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    // The view model is created from the reserved numbers scope.
    private val viewModel: IINViewModel by createViewModelLazy(
        IINViewModel::class,
        storeProducer = {
            owner.viewModelStore
        },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            b_2(IINViewModel::class, reservedNumbersScope, null, null)
        }
    )

    /**
     * Assigned in onCreateView; onViewCreated and onResume read it and so rely on running after
     * that.
     */
    private var binding: FragmentIINBinding by autoCleared()

    private fun onLoginResultChanged(loginResult: Result<*>?) {
        // A null result, or any other status such as loading, falls through to the empty branch
        // and does nothing.
        when (loginResult?.status) {
            Status.SUCCESS -> {
                // The stored result is reset before navigating, so that a re-delivered value does
                // not navigate again when the view is recreated.
                viewModel.setLoginResult(null)
                findNavController().navigate(
                    R.id.goto_to_reservedNumbersFragment,
                    null
                )
            }
            Status.MESSAGE_SCREEN -> {
                viewModel.setLoginResult(null)
                findNavController()
                    .navigate(
                        R.id.messageFragment,
                        Bundle().apply {
                            putParcelable(
                                "screenContent",
                                loginResult.messageScreen
                            )
                        }
                    )
            }
            // Errors are not reset, so the same message shows again if the observer receives this
            // value a second time.
            Status.ERROR -> {
                showError(loginResult.error?.message)
            }
            else -> {
            }
        }
    }

    private fun onContinueClicked(v: View) {
        // Null and empty both count as missing, so the button does nothing until a document value
        // is entered.
        val hasIinSnils = !viewModel.docValue.value.isNullOrEmpty()
        if (hasIinSnils.not()) return
        // Only the operation type travels in the arguments; the document value stays in the view
        // model.
        findNavController()
            .navigate(
                R.id.from_IINFragment_goto_facePhotoFragment,
                bundleOf(
                    "operationType" to "OPERATION_VERIFY_FACE_BUY_NUMBER",
                )
            )
    }


    private fun observeViewModel() {
        viewModel.loginResult().observe(viewLifecycleOwner) {
            onLoginResultChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_i_n, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout update while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        // Closes the reserved numbers scope.
        val closeScope = tf0.a_2(reservedNumbersScope)
        // The scope is closed in onDestroy rather than onDestroyView, so it survives view
        // recreation from the back stack; the close runs under a lock on the scope object, before
        // super.onDestroy.
        synchronized(reservedNumbersScope) {
            closeScope.invoke()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (binding.toolbarLayout.toolbar as Toolbar).apply {
            // Runs on every resume. The custom icon is set after setupWithNavController because
            // that call can apply its own navigation icon.
            setupWithNavController(this, this@IINFragment.findNavController())
            setNavigationIcon(R.drawable.ic_arrow_navigation_dark_24)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so each new view registers a fresh observer and the
        // old one goes away with its view.
        observeViewModel()
        binding.continueButton.setOnClickListener { onContinueClicked(it) }
    }

}
