/*
 * Lets a node receive a measure listener and constraints packed into a long.
 */
package ui.node;

public interface LayoutOwner extends ActivateViewModel {
    void setMeasureListener(o1.u_2 measureListener);

    void setConstraints(long constraints);
}
