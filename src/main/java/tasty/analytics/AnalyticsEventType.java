/*
 * Names an analytics event by a context and a name, which fullName joins.
 */
package tasty.analytics;

public interface AnalyticsEventType {

    /**
     * The constant's short name, the key that one-time events were once stored under.
     */
    String name();

    /**
     * Each shown enum returns its own class name here.
     */
    String context();

    /**
     * The context and name joined with a dot, e.g. "SessionEventType.FirstLogin".
     */
    default String fullName() {
        return context() + "." + name();
    }
}
