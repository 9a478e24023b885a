/*
 * Persists one boolean flag per event name in java.util.prefs, under the user node for this
 * package.
 */
package tasty.analytics.store;

import java.util.prefs.Preferences;

import javax.inject.Inject;

/**
 * Keeps the names of tracked events as flags in the user's preferences, so they outlive the
 * process.
 */
public class AnalyticsManagerStore {

    private final Preferences preferences = Preferences.userNodeForPackage(AnalyticsManagerStore.class);

    @Inject
    public AnalyticsManagerStore() {
    }

    /**
     * A missing key reads as false, so an unknown or removed event gives FALSE, never NO_OP.
     */
    public AnalyticsEventTrackedStatus isEventTracked(String eventName) {
        return preferences.getBoolean(eventName, false) ? AnalyticsEventTrackedStatus.TRUE : AnalyticsEventTrackedStatus.FALSE;
    }

    public void trackEvent(String eventName) {
        preferences.putBoolean(eventName, true);
    }

    /**
     * Removing an absent key does nothing, so the test can clear flags unconditionally.
     */
    public void removeEvent(String eventName) {
        preferences.remove(eventName);
    }
}
