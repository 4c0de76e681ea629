/*
 * Callback receiving a WorkSpec together with its newly reported ConstraintStatus.
 */
package app.work.constraints;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintsCallback {
    void onConstraintsStateChanged(WorkSpec workSpec, ConstraintStatus constraintStatus);
}
