/*
 * Declares how an in-app update is launched from an Activity for an UpdateAppTask, and two outcome
 * types: Success wrapping a CompletableInAppUpdate, and the Idle singleton.
 */
package app.update2;

import android.app.Activity;

import my.beeline.hub.updater.shared.CompletableInAppUpdate;

import app.devicedata.UpdateAppTask;

public interface UpdateLauncher {
    /**
     * Represents the result of an update action.
     */
    interface UpdateResult {
        /**
         * Equality and hash are based only on update, which must be non-null, or equals and
         * hashCode throw NullPointerException.
         */
        final class Success implements UpdateResult {
            public final CompletableInAppUpdate update;

            public Success(CompletableInAppUpdate update) {
                this.update = update;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Success)) return false;
                Success success = (Success) o;
                return update.equals(success.update);
            }

            @Override
            public int hashCode() {
                return update.hashCode();
            }

            @Override
            public String toString() {
                return "Success(update=" + update + ')';
            }
        }

        final class Idle implements UpdateResult {

            /**
             * Idle has no equals override, so comparisons rely on identity with this shared
             * instance.
             */
            public static final Idle INSTANCE = new Idle();
        }
    }

    /**
     * Launches the update process.
     */
    Object launch(Activity activity, UpdateAppTask task);
}
