/*
 * Single app-lifecycle event type, with fullName AppLifecycleEventType.LifecycleState; State holds
 * the two values it reports.
 */
package tasty.analytics;

public enum AppLifecycleEventType implements AnalyticsEventType {
    LifecycleState;

    @Override
    public String context() {
        return "AppLifecycleEventType";
    }

    /**
     * Sent by name as application_state.
     */
    public enum State {
        Foreground,
        Background
    }
}
