/*
 * Sign-in events; the test shows FirstLogin logged once, tracked by fullName.
 */
package tasty.analytics;

public enum SessionEventType implements AnalyticsEventType {
    Login,
    Logout,
    FirstLogin;

    @Override
    public String context() {
        return "SessionEventType";
    }
}
