/*
 * Abstract base for a plan option. It holds availability, a nullable cost and discount, and a
 * subtitle, which the constructor bar sums and reads.
 */
package app.fmc.constructor;

public abstract class PlanOption {
    public final boolean available;
    public final Double cost;
    public final Double discountAmount;
    public final String subtitle;

    public abstract ViewState discount();

    public abstract DialogState getKind();

    public abstract int getMonths();

    public abstract String getSubtitle();

    public abstract boolean isAvailable();

    public PlanOption(boolean available, Double d, Double discountAmount, String subtitle) {
        this.available = available;
        this.cost = d;
        this.discountAmount = discountAmount;
        this.subtitle = subtitle;
    }

    /**
     * Short form: unavailable, zero discount and empty subtitle, with only the cost supplied.
     */
    public PlanOption(Double d) {
        this(false, d, Double.valueOf(0.0d), "");
    }
}
