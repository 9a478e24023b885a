/*
 * Trade event type; the test logs TicketOpened under its last-registered schema.
 */
package tasty.analytics;

public enum TradeEventType implements AnalyticsEventType {
    TicketOpened;

    @Override
    public String context() {
        return "TradeEventType";
    }
}
