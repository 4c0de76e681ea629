/*
 * Checks that a "#" mask inserts its literal characters between typed ones and maps cursor offsets
 * both ways. For "0102199" the dots land after the second and fourth characters. Original offset 3
 * sits after "010", which becomes "01.0", so it maps to 4.
 */
package my.beeline.hub.core_identification.utils

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskVisualTransformationTest {

    @Test
    fun insertsLiteralsBetweenTypedCharactersAndMapsCursorBothWays() {
        val result = MaskVisualTransformation("##.##.####").filter(AnnotatedString("0102199"))

        assertEquals("01.02.199", result.text.text)
        assertEquals(4, result.offsetMapping.originalToTransformed(3))
        assertEquals(3, result.offsetMapping.transformedToOriginal(4))
    }
}
