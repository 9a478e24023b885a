/*
 * Sends analytics events to an injected Sdk, each tagged with a JSON schema identifier chosen by
 * event type. logEvent ignores events when no user is logged in. Otherwise it looks up the schema
 * in a static map shared by every instance. It then adds common fields such as timestamp, app id,
 * platform, viewport, version, session id and user id to the event's metadata through
 * enrichEventData, and hands the schema and map to the Sdk. registerSchema can add or replace
 * entries in that shared map, and later logEvent calls use the new entries.
 */
package tasty.analytics;

import com.dough.service.PlatformDetails;
import com.dough.tw.net.AppTwSession;
import com.dough.tw.tracking.TrackingSessionIdManager;
import com.dough.util.DateFormatter;
import com.dough.util.ImmutableMap;

import dagger.Reusable;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import tasty.common.util.NullSafeUtil;

@Reusable
public class SnowplowAnalyticsClient implements AnalyticsClient {

    /**
     * Receives the schema identifier together with the already-enriched metadata map, and
     * separately the external user id.
     */
    public interface Sdk {
        void logEvent(String schemaIdentifier, Map<String, Object> eventData);
        void setUserId(String externalUserId);
    }

    /**
     * Keys written by enrichEventData; each one overwrites any entry of the same name already in
     * the event's metadata.
     */
    static final String TIMESTAMP_KEY = "timestamp";
    static final String APP_ID_KEY = "app_id";
    static final String SESSION_ID_KEY = "session_id";
    static final String PLATFORM_KEY = "platform";
    static final String APP_VERSION_KEY = "app_version";
    static final String DEVICE_TYPE_KEY = "device_type";
    static final String USER_ID_KEY = "user_id";
    static final String VIEWPORT_HEIGHT_KEY = "viewport_height";
    static final String VIEWPORT_WIDTH_KEY = "viewport_width";

    /**
     * toMutableMap lets registerSchema put into this map after class loading, and because it is
     * static every client instance sees the same entries.
     */
    private static final Map<AnalyticsEventType, String> JSON_SCHEMA_MAP =
        ImmutableMap.create(
            AnalyticsEventType.class,
            String.class,
            SessionEventType.Login, "iglu:com.tastytrade/user_login/jsonschema/2-0-2",
            SessionEventType.Logout, "iglu:com.tastytrade/user_logout/jsonschema/1-0-1",
            FollowFeedEventType.DuplicateOrder, "iglu:com.tastytrade/follow_trader__duplicate_order/jsonschema/3-0-0",
            OrderEventType.OrderPlaced, "iglu:com.tastytrade/order_placed/jsonschema/2-0-0",
            ScreenEventType.DidAppear, "iglu:com.tastytrade/viewed_screen/jsonschema/1-0-0",
            AppLifecycleEventType.LifecycleState, "iglu:com.tastytrade/application_state/jsonschema/1-0-1",
            MoneyMovementEventType.Completed, "iglu:com.tastytrade/money_movement_completed/jsonschema/2-0-1",
            MoneyMovementEventType.Failed, "iglu:com.tastytrade/money_movement_failed/jsonschema/1-0-0",
            CallToActionEventType.Clicked, "iglu:com.tastytrade/call_to_action_clicked/jsonschema/1-0-0",
            PlaidLinkEventType.RelationshipState, "iglu:com.tastytrade/plaid_link_relationship_state/jsonschema/1-0-0"
        ).toMutableMap();


    private final SnowplowApplicationId applicationId;
    private final AppTwSession appTwSession;
    private final PlatformDetails platformDetails;
    private final ViewportProvider viewportProvider;
    private final Sdk sdk;
    private final TrackingSessionIdManager trackingSessionIdManager;

    @Inject
    public SnowplowAnalyticsClient(PlatformDetails platformDetails,
                                   SnowplowApplicationId applicationId,
                                   ViewportProvider viewportProvider,
                                   AppTwSession appTwSession,
                                   Sdk sdk,
                                   TrackingSessionIdManager trackingSessionIdManager) {
        this.platformDetails = platformDetails;
        this.applicationId = applicationId;
        this.viewportProvider = viewportProvider;
        this.appTwSession = appTwSession;
        this.sdk = sdk;
        this.trackingSessionIdManager = trackingSessionIdManager;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // This check must come first because enrichEventData reads the user's external id without
        // checking for null.
        if (appTwSession.getTwUser() == null) {
            // Require a logged in user to log events to snowplow.
            return;
        }
        // The lookup keys on event.type(); a type that was never registered gets no schema from
        // the map.
        NullSafeUtil.accept(JSON_SCHEMA_MAP.get(event.type()), schema -> {
            // enrichEventData writes into the map returned by metaData(), and that same map is
            // what the Sdk receives.
            Map<String, Object> metaData = event.metaData();
            enrichEventData(metaData);
            sdk.logEvent(schema, metaData);
        });
    }

    @Override
    public void setUserId(String externalId) {
        sdk.setUserId(externalId);
    }

    /**
     * Registers the schema passed to the sdk when events of the given types are logged.
     *
     * @param schemaId    the identifier for the schema.
     * @param eventTypes  the AnalyticEventType(s) to be logged with the schema
     */
    public static void registerSchema(String schemaId, AnalyticsEventType... eventTypes) {
        // A type already in the map is pointed at the new schema. If the same type is passed
        // twice, the later schemaId wins, and an empty eventTypes array changes nothing.
        for (AnalyticsEventType eventType : eventTypes) {
            JSON_SCHEMA_MAP.put(eventType, schemaId);
        }
    }

    /**
     * Precondition: a user must be logged in, since the last step dereferences getTwUser();
     * logEvent guarantees this. Viewport sizes are stored as strings, so a viewport 1080 wide and
     * 1920 high gives width "1080" and height "1920".
     */
    public void enrichEventData(Map<String, Object> metaData) {
        // The timestamp is the time of enrichment, formatted as an ISO date-time, and is not taken
        // from the event.
        metaData.put(TIMESTAMP_KEY, DateFormatter.ISO_DATETIME.format(new Date()));
        metaData.put(APP_ID_KEY, applicationId.getIdentifier());
        metaData.put(PLATFORM_KEY, getPlatformIdentifier(platformDetails));
        ViewportProvider.Viewport viewport = viewportProvider.getViewport();
        metaData.put(VIEWPORT_HEIGHT_KEY, String.valueOf(viewport.height));
        metaData.put(VIEWPORT_WIDTH_KEY, String.valueOf(viewport.width));
        metaData.put(APP_VERSION_KEY, platformDetails.getVersion());
        metaData.put(DEVICE_TYPE_KEY, getDeviceType(platformDetails));
        metaData.put(SESSION_ID_KEY, trackingSessionIdManager.getTrackingSessionId());
        metaData.put(USER_ID_KEY, appTwSession.getTwUser().getExternalId());
    }

    /**
     * Phone and tablet types collapse into "mob", so IPAD gives "mob" here but "iPad" from
     * getDeviceType; unlisted types give "unknown".
     */
    private static String getPlatformIdentifier(PlatformDetails platformDetails) {
        switch (platformDetails.getType()) {
            case IOS:
            case IPAD:
            case ANDROID:
                return "mob";
            case WEB:
                return "web";
            case DESKTOP:
                return "pc";
            default:
                return "unknown";
        }
    }

    /**
     * Gives one label per platform type and "unknown" for any other type.
     */
    private static String getDeviceType(PlatformDetails platformDetails) {
        switch (platformDetails.getType()) {
            case IOS:
                return "iOS";
            case IPAD:
                return "iPad";
            case ANDROID:
                return "Android";
            case WEB:
                return "Web";
            case DESKTOP:
                return "Desktop";
            default:
                return "unknown";
        }

    }
}
