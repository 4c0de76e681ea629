/*
 * A bottom sheet that offers a bonus transfer: it fills in an image and four translated texts,
 * hands confirmation to the view model and closes on dismiss. The caller assigns viewModel, and
 * while it is null confirm does nothing. The binding is created in onCreateView and read in
 * onViewCreated, so that order must hold.
 */
package app.transfer.bonus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.balance.BalanceTransferBonusSheetViewModel
import app.lifecycle3.BaseDialogFragment
import localization.Translator
import app.phone.observeLifecycle
import my.beeline.hub.R
import my.beeline.hub.databinding.BalanceTransferBonusBottomSheetBinding
import org.koin.android.ext.android.inject

class BalanceTransferBonusSheet : BaseDialogFragment() {
    private var mBinding: BalanceTransferBonusBottomSheetBinding by observeLifecycle()
    var viewModel: BalanceTransferBonusSheetViewModel? = null

    private val lazyStrings: Translator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set before the dialog is built, which is why it is set in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BalanceTransferBonusBottomSheetBinding.inflate(inflater, container, false).also {
        mBinding = it
    }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            imageView.setImageResource(R.drawable.ic_jojo_transfer)
            // Texts come from Translator by key, so wording changes need no layout edits.
            titleView.text = lazyStrings.translate("datatransfer_bonus_title")
            descriptionView.text = lazyStrings.translate("datatransfer_bonus_text")
            confirmButton.text = lazyStrings.translate("datatransfer_bonus_confirm")
            dismissButton.text = lazyStrings.translate("datatransfer_bonus_dismiss_button")

            confirmButton.setOnClickListener {
                // Safe call: with no view model attached, the tap is ignored and the sheet stays
                // open.
                viewModel?.sendServiceEnable()
            }

            dismissButton.setOnClickListener {
                dismiss()
            }
        }
    }

    // This sheet has nothing to observe.
    override fun observeViewModel() {}

    companion object
}
