/*
 * Checks that AmountEditText chooses its keyboard input type from the integerOnly attribute.
 */
package my.beeline.hub.libraries.edittext.amount

import android.text.InputType
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountEditTextTest {
    private fun amountField(integerOnly: Boolean?) = AmountEditText(
        ApplicationProvider.getApplicationContext(),
        Robolectric.buildAttributeSet().apply {
            // With null the attribute is left out, so the default case is tested. Otherwise it is
            // set as the text true or false.
            if (integerOnly != null) addAttribute(R.attr.integerOnly, integerOnly.toString())
        }.build()
    )

    @Test
    fun offersTheDecimalSeparatorUnlessIntegerOnly() {
        // With the attribute absent, the field takes numbers with a decimal separator.
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, amountField(null).inputType)
        assertEquals(InputType.TYPE_CLASS_NUMBER, amountField(true).inputType)
    }
}
