/*
 * Two-case result of a constraint check: either the shared ConstraintsMet instance, or
 * ConstraintsNotMet carrying an integer reason.
 */
package app.work.constraints;

import app.crashreport.CrashReportSender;

public abstract class ConstraintStatus {

    public final static class ConstraintsMet extends ConstraintStatus {

        /**
         * ConstraintsMet has no equals override, so it is compared by identity; use this single
         * instance rather than new ones.
         */
        public final static ConstraintsMet INSTANCE = new ConstraintsMet();
    }

    public final static class ConstraintsNotMet extends ConstraintStatus {

        public final int reason;

        public ConstraintsNotMet(int i) {
            this.reason = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintsNotMet)) {
                return false;
            }
            // Equality and hashCode depend only on reason, so not-met results with the same code
            // are interchangeable in sets and maps.
            return this.reason == ((ConstraintsNotMet) obj).reason;
        }

        @Override
        public final int hashCode() {
            return this.reason;
        }

        @Override
        public final String toString() {
            return CrashReportSender.appendPair(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
        }
    }
}
