/*
 * Single event type for a placed order: OrderEventType.OrderPlaced.
 */
package tasty.analytics;

public enum OrderEventType implements AnalyticsEventType {
    OrderPlaced;

    @Override
    public String context() {
        return "OrderEventType";
    }
}
