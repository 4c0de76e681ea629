/*
 * WorkRequest subtype for repeating work, built through its Builder from the id, WorkSpec and tags
 * that the base builder gathered.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class workerClass) {
            super(workerClass);
        }

        @Override
        public final WorkRequest buildInternal() {
            WorkSpec workSpec = this.workSpec;
            // Expedited work is refused for periodic requests, so the build throws
            // IllegalArgumentException instead of returning a request.
            if (workSpec.expedited) {
                throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
            }
            return new PeriodicWorkRequest(this.id, workSpec, this.tags);
        }
    }
}
