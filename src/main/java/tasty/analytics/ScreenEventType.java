/*
 * Single event type for a screen appearing: ScreenEventType.DidAppear.
 */
package tasty.analytics;

public enum ScreenEventType implements AnalyticsEventType {
    DidAppear;

    @Override
    public String context() {
        return "ScreenEventType";
    }
}
