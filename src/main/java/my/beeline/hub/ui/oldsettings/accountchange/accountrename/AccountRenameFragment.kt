/*
 * A fragment that lets the user enter a new name for an account. It seeds AccountViewModel.query
 * with the account it was given, and a tap on the add button pushes the typed name into queryData.
 * It closes its activity as soon as the view model emits on resultData. Each time the view is
 * created, it also calls send on the injected NamingSubaccountScreen.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountrename

import app.account2.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentAccountRenameBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens3.NamingSubaccountScreen

class AccountRenameFragment : Fragment() {
    private val sessionLazy by inject<NamingSubaccountScreen>()
    private val localizationLazy by inject<Translator>()

    internal val viewModel by viewModel<AccountViewModel>()

    /**
     * Set by newInstance before the fragment is added, and read in onViewCreated to seed the view
     * model.
     */
    var accountName: String? = null

    /**
     * The binding is attached to the view inflated in onCreateView, so it can only be used from
     * onViewCreated on.
     */
    internal val binding by viewBinding(FragmentAccountRenameBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_rename, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(ilName) {
                hint = localizationLazy.translate("make_name")
            }
            val addText = localizationLazy.translate("add")
            btnAdd.apply {
                text = addText
                setOnClickListener {
                    // Each tap posts the current text of etName, which may be empty, to the view
                    // model's queryData.
                    viewModel.queryData.value = binding.etName.text.toString()
                }
            }
        }

        // A null accountName becomes an empty query.
        viewModel.query = accountName ?: ""

        binding.etName.requestFocus()

        // Any emission on resultData finishes the host activity, whatever its value.
        viewModel.resultData.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // Runs on every view creation, including when the view is recreated.
        sessionLazy.send()
    }

    companion object {
        fun newInstance(accountName: String): AccountRenameFragment =
            AccountRenameFragment().apply {
                this.accountName = accountName
            }
    }
}
