/*
 * Shows a full-screen game result dialog. Its text, icon, button action and win or loss state come
 * from params, which the caller sets on the instance before the view is created. onCreateDialog
 * and onStart shape the window. onViewCreated binds the layout, sends win or loss analytics, fills
 * in the text and wires up both buttons.
 */
package my.beeline.hub.game.ui.result

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import coil.load
import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GameResultAnalytics
import my.beeline.hub.game.databinding.DialogGameBinding
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class GameResultDialog : DialogFragment() {

    class GameResultParams(
        val message: String,
        val buttonText: String,
        val isWon: Boolean,
        val onClick: () -> Unit,
        val icon: String? = null,
        val iconRes: Int? = null
    )

    private val analytics: GameResultAnalytics by inject()
    private var binding: DialogGameBinding by autoCleaned()
    /**
     * This value lives only in this field and not in the fragment arguments. A dialog the system
     * recreates therefore sees null: empty texts, no icon, and the lost-game analytics branch.
     */
    var params: GameResultParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before any content is added to the window.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_game, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists, to stretch it over the whole
        // screen. The transparent background leaves all visuals to the layout.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogGameBinding.bind(view)
        if (params?.isWon == true) {
            analytics.reportCurrentScreen(true)
            analytics.winGame()
        } else {
            analytics.reportCurrentScreen(false)
            analytics.lostGame()
        }

        binding.message.text = params?.message.orEmpty()
        binding.dialogButton.text = params?.buttonText.orEmpty()
        // The dialog is dismissed before the caller's action runs. The close button only dismisses
        // and never calls onClick.
        binding.dialogButton.setOnClickListener {
            dismiss()
            params?.onClick?.invoke()
        }

        // A resource icon is shown first; load below replaces it when a URL is given.
        params?.iconRes?.let(binding.ivIcon::setImageResource)

        params?.icon?.let { binding.ivIcon.load(it) }

        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
