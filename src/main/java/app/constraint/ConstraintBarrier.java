/*
 * Acts as a constraint barrier. addToSolver ties one of its four anchors, chosen by
 * barrierDirection (0 left, 1 right, 2 top, 3 bottom), to the matching anchor of each referenced
 * widget. For each widget it adds an inequality row and an equality whose strength is 4 or 5. It
 * then pins the barrier's opposite edge to the chosen one and relates it to the parent's edges.
 * copy carries the three barrier fields, and toString lists the referenced widgets by debug name.
 */
package app.constraint;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

import java.util.HashMap;

public final class ConstraintBarrier extends HelperWidget {
    /**
     * Indexes listAnchors: 0 left, 1 right, 2 top, 3 bottom. Any other value makes addToSolver
     * create the four anchor variables and add no rows.
     */
    public int barrierDirection = 0;
    /**
     * When false, only referenced widgets that are barriers themselves take part in both loops of
     * addToSolver.
     */
    public boolean allowsGone = true;
    public int margin = 0;

    @Override
    public final void addToSolver(LinearSystem linearSystem) {
        // listAnchors is filled in left, right, top, bottom index order, so barrierDirection can
        // pick the matching anchor both here and on each widget.
        ConstraintAnchor[] anchors = this.listAnchors;
        ConstraintAnchor left = this.left;
        anchors[0] = left;
        ConstraintAnchor top = this.top;
        anchors[2] = top;
        ConstraintAnchor right = this.right;
        anchors[1] = right;
        ConstraintAnchor bottom = this.bottom;
        anchors[3] = bottom;
        // Every one of the four anchors gets a solver variable before any row below refers to
        // position.solverVariable.
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor constraintAnchor = anchors[i];
            constraintAnchor.solverVariable = linearSystem.createObjectVariable(constraintAnchor);
        }
        int direction = this.barrierDirection;
        if (direction >= 0 && direction < 4) {
            ConstraintAnchor position = anchors[direction];
            // Look for a referenced widget that stretches along the barrier's axis
            boolean hasMatchConstraintWidgets = false;
            // The loop stops at the first widget that is MATCH_CONSTRAINT along the barrier's axis
            // with both opposite anchors connected. The axis is horizontal for directions 0 and 1
            // and vertical for 2 and 3.
            for (int i = 0; i < this.widgetCount; i++) {
                ConstraintWidget constraintWidget = this.widgets[i];
                if (this.allowsGone || constraintWidget.isBarrier()) {
                    int barrierDirection = this.barrierDirection;
                    if ((barrierDirection == 0 || barrierDirection == 1)
                            && constraintWidget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                            && constraintWidget.left.target != null && constraintWidget.right.target != null
                            || (barrierDirection == 2 || barrierDirection == 3)
                            && constraintWidget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                            && constraintWidget.top.target != null && constraintWidget.bottom.target != null) {
                        hasMatchConstraintWidgets = true;
                        break;
                    }
                }
            }
            boolean horizontalConnected = left.isConnected() || right.isConnected();
            boolean verticalConnected = top.isConnected() || bottom.isConnected();
            int strength;
            // Strength 5 applies only when no such stretching widget was found and the barrier's
            // own anchors on its axis are connected; otherwise it is 4. Example: direction 1 with
            // the right anchor connected and no stretching widget gives 5.
            if (!hasMatchConstraintWidgets) {
                int barrierDirection = this.barrierDirection;
                if (barrierDirection == 0 && horizontalConnected || barrierDirection == 2 && verticalConnected
                        || barrierDirection == 1 && horizontalConnected || barrierDirection == 3 && verticalConnected) {
                    strength = 5;
                } else {
                    strength = 4;
                }
            } else {
                strength = 4;
            }
            for (int i = 0; i < this.widgetCount; i++) {
                ConstraintWidget constraintWidget = this.widgets[i];
                if (this.allowsGone || constraintWidget.isBarrier()) {
                    SolverVariable createObjectVariable = linearSystem.createObjectVariable(constraintWidget.listAnchors[this.barrierDirection]);
                    int barrierDirection = this.barrierDirection;
                    ConstraintAnchor widgetAnchor = constraintWidget.listAnchors[barrierDirection];
                    widgetAnchor.solverVariable = createObjectVariable;
                    ConstraintAnchor targetAnchor = widgetAnchor.target;
                    int anchorMargin;
                    // The widget's anchor margin counts only when that anchor targets this
                    // barrier; otherwise 0 is added.
                    if (targetAnchor != null && targetAnchor.mOwner == this) {
                        anchorMargin = widgetAnchor.margin;
                    } else {
                        anchorMargin = 0;
                    }
                    // Directions 1 and 3 use a greater-than row with margin plus anchorMargin, and
                    // directions 0 and 2 use a lower-than row with margin minus anchorMargin.
                    // Example: margin 8 and anchorMargin 3 give 11 for right or bottom, and 5 for
                    // left or top. The extra variable has strength 0.
                    if (barrierDirection != 0 && barrierDirection != 2) {
                        SolverVariable positionVariable = position.solverVariable;
                        int rowMargin = this.margin + anchorMargin;
                        ArrayRow createRow = linearSystem.createRow();
                        SolverVariable createExtraVariable = linearSystem.createExtraVariable();
                        createExtraVariable.strength = 0;
                        createRow.createRowGreaterThan(positionVariable, createObjectVariable, createExtraVariable, rowMargin);
                        linearSystem.addConstraint(createRow);
                    } else {
                        SolverVariable positionVariable = position.solverVariable;
                        int rowMargin = this.margin - anchorMargin;
                        ArrayRow createRow = linearSystem.createRow();
                        SolverVariable createExtraVariable = linearSystem.createExtraVariable();
                        createExtraVariable.strength = 0;
                        createRow.createRowLowerThan(positionVariable, createObjectVariable, createExtraVariable, rowMargin);
                        linearSystem.addConstraint(createRow);
                    }
                    // The equality uses margin plus anchorMargin for every direction, at the
                    // strength chosen above, pulling the barrier onto each widget's anchor.
                    linearSystem.addEquality(position.solverVariable, createObjectVariable, this.margin + anchorMargin, strength);
                }
            }
            int i8 = this.barrierDirection;
            // Each branch makes the barrier's opposite edge equal its chosen edge at strength 8,
            // giving zero width or height. It then relates the chosen edge to the parent's
            // opposite edge at strength 4 and to the same edge at strength 0. Example: direction 0
            // sets right equal to left, left toward the parent's right, then the parent's left.
            if (i8 == 0) {
                linearSystem.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
                linearSystem.addEquality(this.left.solverVariable, this.mParent.right.solverVariable, 0, 4);
                linearSystem.addEquality(this.left.solverVariable, this.mParent.left.solverVariable, 0, 0);
            } else if (i8 == 1) {
                linearSystem.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
                linearSystem.addEquality(this.left.solverVariable, this.mParent.left.solverVariable, 0, 4);
                linearSystem.addEquality(this.left.solverVariable, this.mParent.right.solverVariable, 0, 0);
            } else if (i8 == 2) {
                linearSystem.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
                linearSystem.addEquality(this.top.solverVariable, this.mParent.bottom.solverVariable, 0, 4);
                linearSystem.addEquality(this.top.solverVariable, this.mParent.top.solverVariable, 0, 0);
            } else if (i8 == 3) {
                linearSystem.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
                linearSystem.addEquality(this.top.solverVariable, this.mParent.top.solverVariable, 0, 4);
                linearSystem.addEquality(this.top.solverVariable, this.mParent.bottom.solverVariable, 0, 0);
            }
        }
    }

    @Override
    public final boolean isBarrier() {
        return true;
    }

    @Override
    public final void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        // The shared widget state is copied first. The cast requires the source to be a
        // ConstraintBarrier and throws ClassCastException otherwise.
        super.copy(constraintWidget, hashMap);
        ConstraintBarrier constraintBarrier = (ConstraintBarrier) constraintWidget;
        this.barrierDirection = constraintBarrier.barrierDirection;
        this.allowsGone = constraintBarrier.allowsGone;
        this.margin = constraintBarrier.margin;
    }

    @Override
    public final String toString() {
        // Produces "[Barrier] name {a, b}", with ", " placed before every name after the first.
        // With no referenced widgets the result ends in " {}".
        String str = "[Barrier] " + this.debugName + " {";
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (i > 0) {
                str = str + ", ";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(constraintWidget.debugName);
            str = sb.toString();
        }
        return str + "}";
    }
}
