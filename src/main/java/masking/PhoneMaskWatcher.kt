/*
 * Switches a phone input between a Russian phone mask and a free-text mask based on the first
 * typed character, recording the choice in a BooleanRef held in state. Built from MatrixParams,
 * the same class holds an array of InnerMatrix objects that can be copied, reset and printed
 * instead. Each method casts state to the form it needs, so calling a method on the other form
 * throws ClassCastException.
 */
package masking

import app.phone.PaymentFormatter
import kotlin.jvm.internal.Ref
import veldetia.InnerMatrix
import params.MatrixParams
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.watchers.FormatWatcher

class PhoneMaskWatcher(val kind: Int, val state: Any?) : FormattedTextChangeListener {

    override fun beforeFormatting(before: String?, start: String?): Boolean {
        if (before != null && start != null) {
            val slots = PaymentFormatter.russianPhoneSlots
            val lastChar = if (!start.isBlank()) {
                start.lastOrNull()
            } else null
            val pureSource = before == "+7 ("
            val fulltextMask = state as Ref.BooleanRef
            // Deleting the space from "+7 (" leaves "+7(". This resets both masks, swaps in an
            // empty free-text mask and clears the flag.
            if(pureSource && start == "+7(" && lastChar == '(') {
                PaymentFormatter.freeTextMask.clear()
                PaymentFormatter.phoneMask.clear()
                PaymentFormatter.freeTextMask.insertAt(0,"")
                PaymentFormatter.maskWatcher.swapMask(PaymentFormatter.freeTextMask)
                fulltextMask.element = false
                return false
            }
            // Blank input, an already set flag or a longer input only clears the flag. For
            // example, typing "5" into an empty field switches to the phone mask, and the next
            // call resets the flag.
            if(lastChar == null || fulltextMask.element || start.length !=1 )
                fulltextMask.element = false
            else{
            PaymentFormatter.freeTextMask.clear()
            PaymentFormatter.phoneMask.clear()
            // A plus or a digit starts the phone mask prefilled with 7. Any other first character
            // seeds the free-text mask with itself.
            if(lastChar == '+' || lastChar == '8' || lastChar.isDigit()) {
                PaymentFormatter.phoneMask.insertAt(0, "7")
                PaymentFormatter.maskWatcher.swapMask(PaymentFormatter.phoneMask)
            }else{
                    PaymentFormatter.freeTextMask.insertAt(0,start)
                    PaymentFormatter.maskWatcher.swapMask(PaymentFormatter.freeTextMask)
                }
                fulltextMask.element = true
            }
        }
        return false
    }

    override fun onTextFormatted(formatter: FormatWatcher?, text: String?) {
    }

     fun copyStateTo(target: PhoneMaskWatcher) {
         val matrices = state as Array<InnerMatrix>
         for (i in matrices.indices) {
             // The target needs at least as many matrices, each with tables of at least 256
             // entries, or arraycopy throws.
             System.arraycopy(matrices[i].table, 0, (target.state as Array<InnerMatrix>)[i].table, 0, 256)
         }
    }

     fun clearState() {
         val matrices = state as Array<InnerMatrix>
         for (i in matrices.indices) {
             matrices[i].reset()
         }
    }

     override fun toString(): String {
         when (kind) {
             3 -> {
                 val matrices = state as Array<InnerMatrix>
                 var res = "\n["
                 for (i in matrices.indices) {
                     res += "Inner Matrix $i ${matrices[i]}"
                     if (i != matrices.size-1) {
                         res += ",\n"
                     }
                 }
                 res += "]"
                 return res
             }
             else -> return super.toString()
         }
    }

    /**
     * Builds the matrix form: kind 3 with matrixCount new InnerMatrix objects sharing the same
     * params.
     */
    constructor(params: MatrixParams) : this(3, Array(params.matrixCount) { InnerMatrix(params) })

}
