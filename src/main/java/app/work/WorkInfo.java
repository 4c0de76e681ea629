package app.work;

/**
 * Reports the status of submitted work.
 */

public interface WorkInfo {

    /**
     * Base type of the reported states.
     */
    abstract class State {

        /**
         * The work completed successfully.
         */
        public static final class Succeeded extends State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        /**
         * The work failed with the given throwable.
         */
        public static final class Failed extends State {
            public Failed(Throwable throwable) {
                this.throwable = throwable;
            }

            public final Throwable throwable;

            @Override
            public final String toString() {
                // Shows only the throwable's message, which may be null.
                return "FAILURE (" + throwable.getMessage() + ")";
            }
        }

        /**
         * The work is still in progress.
         */
        public static final class InProgress extends State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
    }

    /**
     * Shared instances, since these states carry no data.
     */
    State.Succeeded SUCCEEDED = new State.Succeeded();
    State.InProgress IN_PROGRESS = new State.InProgress();
}
