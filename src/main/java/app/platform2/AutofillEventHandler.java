/*
 * Two callbacks, each taking a DeliveryViewModel: one asks for autofill, the other reports that
 * the view was left.
 */
package app.platform2;

@gf.d_2
public interface AutofillEventHandler {
    void requestAutofill(DeliveryViewModel deliveryViewModel);

    void viewExited(DeliveryViewModel deliveryViewModel);
}
