/*
 * Hosts a PinFragment under the localized "access_code" toolbar title. It copies the pin type and
 * text from the launching Intent into the fragment's arguments. Callers build that Intent with
 * newIntent or newIntentWithText, so the extra keys match what onCreate reads.
 */
package my.beeline.hub.ui.auth.pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.auth.pin.PinFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.data.PinTypeEnums

class PinActivityDetail : BaseFragmentHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizer.get("access_code"))
        // Only on first creation, so recreation does not add a second fragment on top of the
        // restored one.
        if (savedInstanceState == null) {
            val fragment: Fragment = PinFragment()
            val args = Bundle()
            args.putSerializable("INTENT_PIN_TYPE", intent.getSerializableExtra("INTENT_PIN_TYPE"))
            args.putString("INTENT_PIN_TEXT", intent.getStringExtra("INTENT_PIN_TEXT"))
            fragment.arguments = args
            showFragment(fragment)
        }
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context?, pinType: PinTypeEnums): Intent {
            // Passes an empty text, so this path never leaves INTENT_PIN_TEXT null.
            return  newIntentWithText(context, pinType,"")
        }

        @JvmStatic
        fun newIntentWithText(context: Context?, pinType: PinTypeEnums, pinText: String): Intent {
            val intent = Intent(context, PinActivityDetail::class.java)
            intent.putExtra("INTENT_PIN_TYPE", pinType)
            intent.putExtra("INTENT_PIN_TEXT", pinText)
            return intent
        }
    }
}
