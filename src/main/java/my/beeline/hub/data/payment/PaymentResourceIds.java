/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.payment;

public final class PaymentResourceIds {
    private PaymentResourceIds() {
    }
}
