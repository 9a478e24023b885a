/*
 * Names the position-management actions that can be logged, all under the
 * "ManagePositionActionEventType" context.
 */
package tasty.analytics;

public enum ManagePositionActionEventType implements AnalyticsEventType {
    NewTrade,
    QuickRoll,
    ClosePosition,
    CloseAtPercent,
    Details,
    WorkingOrders,
    Bracket,
    ConditionalOrder,
    RollFutures,
    RollExpirations,
    RollStrikes,
    OrderChains;

    @Override
    public String context() {
        return "ManagePositionActionEventType";
    }
}
