/*
 * Pairs an event type with a metadata map that the factories and put build up fluently.
 */
package tasty.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * An event type with its metadata. The map is kept as given, not copied, and stays mutable so the
 * client can enrich it in place.
 */
public record AnalyticsEvent(AnalyticsEventType type, Map<String, Object> metaData) {

    public static AnalyticsEvent create(AnalyticsEventType type) {
        // Uses a fresh HashMap so put works. The two-argument create keeps the caller's map, and
        // put then throws if that map is unmodifiable, such as one from Map.of.
        return new AnalyticsEvent(type, new HashMap<>());
    }

    public static AnalyticsEvent create(AnalyticsEventType type, Map<String, Object> metaData) {
        return new AnalyticsEvent(type, metaData);
    }

    /**
     * Writes into the event's own map, so a repeated key overwrites the earlier value. Returns
     * this for chaining.
     */
    public AnalyticsEvent put(String key, Object value) {
        metaData.put(key, value);
        return this;
    }
}
