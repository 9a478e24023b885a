/*
 * Money movement outcomes; the test sends each under its own schema.
 */
package tasty.analytics;

public enum MoneyMovementEventType implements AnalyticsEventType {
    Completed,
    Failed;

    @Override
    public String context() {
        return "MoneyMovementEventType";
    }
}
