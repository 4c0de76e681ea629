/*
 * Holds one OrderDateFormatter, fixed at construction. No other behavior is defined here.
 */
package app.fixedorder.data;

public final class OrderStatusMapper {

    public final OrderDateFormatter source;

    public OrderStatusMapper(OrderDateFormatter source) {
        this.source = source;
    }
}
