/*
 * WorkRequest subtype for work that runs once. Its Builder adds no checks and passes the id,
 * WorkSpec and tags gathered by the base builder straight to the constructor.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class workerClass) {
            super(workerClass);
        }

        @Override
        public final WorkRequest buildInternal() {
            // Reads the base builder's fields as they are at build time.
            return new OneTimeWorkRequest(this.id, this.workSpec, this.tags);
        }
    }
}
