/*
 * Closed set of message delivery states, each a nested singleton subclass with a one-letter label
 * and an upper-case name. equals() accepts any instance of the same subclass, and hashCode()
 * returns a per-class constant, so two instances of one subclass are equal and hash alike. The
 * label is the short form of a state, and toString() gives the long form.
 */
package app.chat;

public abstract class MessageStatus2 {
    /**
     * Holds a one-letter code per state: A, D, R, S or N. No two subclasses share a code.
     */
    public final String label;

    public MessageStatus2(String label) {
        this.label = label;
    }

    public static final class AcknowledgedStatus extends MessageStatus2 {
        /**
         * Shared instance. The constructor is public, but any new instance still equals this one
         * because equals() checks only the type.
         */
        public static final AcknowledgedStatus INSTANCE = new AcknowledgedStatus("A");

        @Override
        public final boolean equals(Object obj) {
            // The identity check is a shortcut. The instanceof test alone decides the result, and
            // null fails it.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AcknowledgedStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The value is constant for the class, which keeps it consistent with equals(), so
            // every AcknowledgedStatus lands in the same hash bucket.
            return 196782683;
        }

        @Override
        public final String toString() {
            return "ACKNOWLEDGED";
        }

        public AcknowledgedStatus(String str) {
            super(str);
        }
    }

    public static final class DeliveredStatus extends MessageStatus2 {
        public static final DeliveredStatus INSTANCE = new DeliveredStatus("D");

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeliveredStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2047864881;
        }

        @Override
        public final String toString() {
            return "DELIVERED";
        }

        public DeliveredStatus(String str) {
            super(str);
        }
    }

    public static final class ReceivedStatus extends MessageStatus2 {
        public static final ReceivedStatus INSTANCE = new ReceivedStatus("R");

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReceivedStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1843221388;
        }

        @Override
        public final String toString() {
            return "RECEIVED";
        }

        public ReceivedStatus(String str) {
            super(str);
        }
    }

    public static final class SeenStatus extends MessageStatus2 {
        public static final SeenStatus INSTANCE = new SeenStatus("S");

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeenStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 947247758;
        }

        @Override
        public final String toString() {
            return "SEEN";
        }

        public SeenStatus(String str) {
            super(str);
        }
    }

    public static final class SentStatus extends MessageStatus2 {
        /**
         * The sent state uses the label N, because S already belongs to SeenStatus and a lookup by
         * label must keep the two apart.
         */
        public static final SentStatus INSTANCE = new SentStatus("N");

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SentStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 947248043;
        }

        @Override
        public final String toString() {
            return "SENT";
        }

        public SentStatus(String str) {
            super(str);
        }
    }
}
