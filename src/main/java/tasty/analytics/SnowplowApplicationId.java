/*
 * Holds the app id string as its own type, which the component binds with @BindsInstance.
 */
package tasty.analytics;

/**
 * The app id sent with each event as app_id.
 */
public class SnowplowApplicationId {

    private final String identifier;

    public SnowplowApplicationId(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
