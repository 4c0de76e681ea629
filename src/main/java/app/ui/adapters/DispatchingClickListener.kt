/*
 * Routes a view click to one of several actions chosen by an integer kind, and casts the held
 * target to the type that action needs. Kind 0 runs a checkable-button toggle group and kind 3
 * calls a function with the clicked view. Any kind outside 0 to 5 goes back from the target's
 * activity.
 */
package app.ui.adapters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import my.beeline.hub.ui.main.offers.priceplan.own.MyTariffFragment
import app.transport.TransportFragment
import com.facebook.login.DeviceAuthDialog
import my.beeline.hub.ui.main.detailz.pager._new.view.CheckableButton
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment
import my.beeline.selfservice.ui.mnp.agreement.MNPAgreementFragment

/**
 * Click listener that runs one of several actions on [target], selected by [kind].
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener
{

    override fun onClick(view: View?)
    {
        when (kind)
        {
            0 ->
            {
                if (view is CheckableButton)
                {
                    // Each click on a CheckableButton flips the model's checked flag and reports
                    // the new value, whichever button was tapped. Clicks on other views do
                    // nothing.
                    val holder = target as ToggleHolder
                    holder.model?.let { entity ->
                        entity.checked = !entity.checked
                        entity.toggleListener?.invoke(entity.checked)
                    }
                    // The old selection is unchecked before its typeface is chosen, so it always
                    // becomes regular. The tapped view becomes bold and is stored as the new
                    // selection.
                    holder.selectedButton.isChecked = false
                    view.isChecked = true
                    (holder.selectedButton as? TextView)?.typeface =
                        if (holder.selectedButton.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    view.typeface = if (view.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    holder.selectedButton = view
                }
            }

            1 ->
                (target as TransportFragment).showRegionMenu()

            2 ->
                (target as DeviceAuthDialog).dismiss()

            3 ->
                (target as (Any?) -> Any?).invoke(view)

            4 ->
                (target as DeliveryFormFragment).showRegionSelector()

            5 ->
                (target as MNPAgreementFragment).onBackClicked(view)

            else ->
                (target as MyTariffFragment).activity?.onBackPressed()
        }
    }

}
