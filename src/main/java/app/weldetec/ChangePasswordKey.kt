/*
 * Value key made of a kind, an optional label and a method; two keys are equal and hash alike
 * exactly when all three fields match.
 */
package app.weldetec

import app.model.ChangePasswordKind
import app.model.ChangePasswordMethod

class ChangePasswordKey(
    val kind: ChangePasswordKind,
    val label: String?,
    val method: ChangePasswordMethod
) : PayByBalanceCallback() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordKey) return false

        return kind == other.kind && label == other.label && method == other.method
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        // A null label adds 0, and each step multiplies the running hash by 31 before adding the
        // next field.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + method.hashCode()
        return result
    }
}
