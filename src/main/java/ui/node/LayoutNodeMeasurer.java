/*
 * Declares one measure call taking a scope, a measurable and packed long constraints, plus four
 * intrinsic size queries, each taking the opposite dimension as input.
 */
package ui.node;

public interface LayoutNodeMeasurer extends ActivateViewModel {
    o1.O_2 measure(o1.P_2 measureScope, o1.M_2 measurable, long constraints);

    int minIntrinsicWidth(IntrinsicsScope intrinsicsScope, o1.o_2 measurable, int height);

    int maxIntrinsicWidth(IntrinsicsScope intrinsicsScope, o1.o_2 measurable, int height);

    int minIntrinsicHeight(IntrinsicsScope intrinsicsScope, o1.o_2 measurable, int width);

    int maxIntrinsicHeight(IntrinsicsScope intrinsicsScope, o1.o_2 measurable, int width);
}
