/*
 * Builds the real graph through the example component and checks what reaches a recording Sdk:
 * schemas in order and enriched payloads. JUnit makes a new instance per test, so the session,
 * login manager, tracking id and Sdk start fresh. Schema registration is static, and the
 * first-login flag lives in user preferences, so both outlive a test; the login test clears its
 * flags first.
 */
package tasty.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dough.service.PlatformDetails;
import com.dough.trade.model.AnalyticsAdvancedOrder;
import com.dough.trade.model.AnalyticsOrder;
import com.dough.trade.model.PositionEntry;
import com.dough.tw.cashmanagement.ExternalTransaction;
import com.dough.tw.model.TwUser;
import com.dough.tw.net.AppTwSession;
import com.dough.tw.tracking.TrackingSessionIdManager;
import com.dough.tw.ui.manager.TwLoginManager;
import com.dough.util.RequestState;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tasty.analytics.example.AnalyticsExample;
import tasty.analytics.example.DaggerAnalyticsExample_Analytics;
import tasty.analytics.store.AnalyticsEventTrackedStatus;
import tasty.analytics.store.AnalyticsManagerStore;
import tasty.follow.model.PublicOrder;

/**
 * Runs the module as the app joins it: the example's Dagger component with AnalyticsModule, and a
 * recording Sdk as the app's part.
 */
public class AnalyticsManagerTest {

    /**
     * These schema ids are sent with no registerSchema call in these tests.
     */
    private static final String SCREEN = "iglu:com.tastytrade/viewed_screen/jsonschema/1-0-0";
    private static final String ORDER = "iglu:com.tastytrade/order_placed/jsonschema/2-0-0";
    private static final String LOGIN = "iglu:com.tastytrade/user_login/jsonschema/2-0-2";

    /**
     * Schemas and payloads grow in step, so index i of each comes from the same logEvent call.
     * Payload maps are stored as received, not copied, and userId keeps only the last value set.
     */
    private static class RecordingSdk implements SnowplowAnalyticsClient.Sdk {
        final List<String> schemas = new ArrayList<>();
        final List<Map<String, Object>> payloads = new ArrayList<>();
        String userId;

        @Override
        public void logEvent(String schemaIdentifier, Map<String, Object> eventData) {
            schemas.add(schemaIdentifier);
            payloads.add(eventData);
        }

        @Override
        public void setUserId(String externalUserId) {
            userId = externalUserId;
        }
    }

    /**
     * A RequestState that is also an order, from which logOrderPlaced reads an id and an advanced
     * type. The type is always OTOCO.
     */
    private static class PlacedOrder extends RequestState implements AnalyticsOrder, AnalyticsAdvancedOrder {
        private final String orderId;

        PlacedOrder(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String getAnalyticsOrderId() {
            return orderId;
        }

        @Override
        public String getAdvancedOrderType() {
            return "OTOCO";
        }
    }

    /**
     * These fields are shared by every component built in one test, so a second graph sees the
     * same session, Sdk and tracking id.
     */
    private final RecordingSdk sdk = new RecordingSdk();
    private final AppTwSession session = new AppTwSession();
    private final TwLoginManager loginManager = new TwLoginManager();
    /**
     * Kept so the expected session_id can be read back from it.
     */
    private final TrackingSessionIdManager trackingSessionIdManager = new TrackingSessionIdManager();

    /**
     * Takes the login manager as a parameter so a test can build a second graph with a fresh
     * manager, as for a later launch. The fixed parts give payloads "Android", "2.1.0", "test-app"
     * and the viewport 390 by 844.
     */
    private AnalyticsExample.Analytics analytics(TwLoginManager loginManager) {
        return DaggerAnalyticsExample_Analytics.factory().create(sdk, () -> new ViewportProvider.Viewport(390, 844),
            new SnowplowApplicationId("test-app"), new PlatformDetails(PlatformDetails.Type.ANDROID, "2.1.0"),
            session, loginManager, trackingSessionIdManager);
    }

    /**
     * Sets account and user before building, so events are not dropped and can carry the account
     * 5WX00001.
     */
    private AnalyticsExample.Analytics signedIn() {
        session.setCurrentAccount(new AppTwSession.Account("5WX00001"));
        session.twUserProperty().set(new TwUser("U1"));
        return analytics(loginManager);
    }

    /**
     * Checks the last event's schema, and that its payload holds each key with its value.
     */
    private void assertLastEvent(String schema, Object... keysAndValues) {
        assertEquals(schema, sdk.schemas.get(sdk.schemas.size() - 1));
        Map<String, Object> payload = sdk.payloads.get(sdk.payloads.size() - 1);
        // Reads pairs two at a time, so an odd-length list throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            // Checking containsKey first means an expected null requires the key to be present
            // with a null value, not merely absent.
            assertTrue(key, payload.containsKey(key));
            assertEquals(key, keysAndValues[i + 1], payload.get(key));
        }
    }

    @Test
    public void eventReachesSdkEnrichedOnlyWithSignedInUserAndSchema() {
        AnalyticsManager manager = analytics(loginManager).analyticsManager();
        // With no user yet the event is dropped, not queued: after the user is set, only one
        // screen event is recorded.
        manager.logScreenDidAppear("positions");
        assertTrue(sdk.schemas.isEmpty());

        session.twUserProperty().set(new TwUser("U1"));
        manager.logScreenDidAppear("positions");
        // An event type with no registered schema sends nothing.
        manager.logEvent(new AnalyticsEventType() {
            @Override
            public String name() {
                return "Unregistered";
            }

            @Override
            public String context() {
                return "Test";
            }
        });
        assertEquals(List.of(SCREEN), sdk.schemas);
        // Copied so that removing the timestamp leaves the recorded payload unchanged.
        Map<String, Object> payload = new HashMap<>(sdk.payloads.get(0));
        // The timestamp differs each run, so the test only checks that it parses as an ISO-8601
        // instant; Instant.parse throws on other text.
        Instant.parse((String) payload.remove("timestamp"));
        // Map.equals demands exactly these keys. The screen name is joined by the enrichment
        // fields: the viewport as strings, mob and Android from ANDROID, and user_id from the
        // session's user.
        assertEquals(Map.of("screen_name", "positions", "app_id", "test-app", "platform", "mob", "device_type", "Android",
            "viewport_width", "390", "viewport_height", "844", "app_version", "2.1.0",
            "session_id", trackingSessionIdManager.getTrackingSessionId(), "user_id", "U1"), payload);
    }

    @Test
    public void platformGivesPlatformAndDeviceType() {
        session.twUserProperty().set(new TwUser("U1"));
        // Each row gives a PlatformDetails.Type name, the expected platform and the expected
        // device_type; for example, DESKTOP gives pc and Desktop.
        String[][] rows = {{"IOS", "mob", "iOS"}, {"IPAD", "mob", "iPad"}, {"ANDROID", "mob", "Android"}, {"WEB", "web", "Web"}, {"DESKTOP", "pc", "Desktop"}};
        for (String[] row : rows) {
            Map<String, Object> metaData = new HashMap<>();
            // Builds the client directly, without Dagger, to enrich a fresh map for each row.
            // Argument order: platform, app id, viewport, session, Sdk, tracking manager.
            new SnowplowAnalyticsClient(new PlatformDetails(PlatformDetails.Type.valueOf(row[0]), "1"), new SnowplowApplicationId("a"),
                () -> new ViewportProvider.Viewport(1, 1), session, sdk, trackingSessionIdManager).enrichEventData(metaData);
            // The type name is the assertion message, so a failure names its row.
            assertEquals(row[0], row[1], metaData.get("platform"));
            assertEquals(row[0], row[2], metaData.get("device_type"));
        }
    }

    @Test
    public void sdkUserIdFollowsSessionUser() {
        session.twUserProperty().set(new TwUser("U1"));
        // Building the manager is enough to push the current user id to the Sdk.
        analytics(loginManager).analyticsManager();
        assertEquals("U1", sdk.userId);
        session.twUserProperty().set(new TwUser("U2"));
        assertEquals("U2", sdk.userId);
        // A null user leaves the last id in place; nothing clears it.
        session.twUserProperty().set(null);
        assertEquals("U2", sdk.userId);
    }

    @Test
    public void loginLogsLoginEachTimeAndFirstLoginOnceAcrossManagers() {
        // Preferences persist between runs, so both the short and full keys are removed first to
        // start with no first-login flag.
        AnalyticsManagerStore store = new AnalyticsManagerStore();
        store.removeEvent("FirstLogin");
        store.removeEvent("SessionEventType.FirstLogin");
        SnowplowAnalyticsClient.registerSchema("first_login", SessionEventType.FirstLogin);
        signedIn().analyticsManager();
        // A false value reports a failed sign-in and logs nothing.
        loginManager.isLoginSuccessProperty().set(false);
        // The first success logs LOGIN and then first_login and stores the flag, so the next
        // success logs only LOGIN.
        loginManager.isLoginSuccessProperty().set(true);
        loginManager.isLoginSuccessProperty().set(true);
        // A fresh login manager with a second graph acts as a later launch. The stored flag keeps
        // first_login from repeating, so the trace is LOGIN, first_login, LOGIN, LOGIN.
        TwLoginManager nextLaunch = new TwLoginManager();
        analytics(nextLaunch).analyticsManager();
        nextLaunch.isLoginSuccessProperty().set(true);
        assertEquals(List.of(LOGIN, "first_login", LOGIN, LOGIN), sdk.schemas);

        // A flag stored under the short name moves to the full name, and nothing is logged for it.
        store.removeEvent("SessionEventType.FirstLogin");
        store.trackEvent("FirstLogin");
        nextLaunch.isLoginSuccessProperty().set(true);
        assertEquals(List.of(LOGIN, "first_login", LOGIN, LOGIN, LOGIN), sdk.schemas);
        assertEquals(AnalyticsEventTrackedStatus.FALSE, store.isEventTracked("FirstLogin"));
        assertEquals(AnalyticsEventTrackedStatus.TRUE, store.isEventTracked("SessionEventType.FirstLogin"));
    }

    @Test
    public void ordersAreLoggedWithTheirDetails() {
        AnalyticsManager manager = signedIn().analyticsManager();
        // The trader id "4521" is expected as the Integer 4521.
        manager.logFollowFeedDuplicateOrder(new PublicOrder("4521", "SPY", "Iron Condor"));
        assertLastEvent("iglu:com.tastytrade/follow_trader__duplicate_order/jsonschema/3-0-0",
            "follow_trader_id", 4521, "underlier_symbol", "SPY", "strategy_name", "Iron Condor");
        manager.logActiveTraderOrderPlaced(42, true);
        // The active-trader order uses trade mode active_v1, sends order_id 42 as Long 42L, and
        // still sends its null fields as present keys.
        assertLastEvent(ORDER, "trade_mode", "active_v1", "one_click_trading_preference", true, "advanced_order_type", null,
            "order_id", 42L, "external_account_id", "5WX00001", "side_filter_preference", null);
        // "Active" arrives as active, the type comes from PlacedOrder, and id "7" becomes 7L.
        manager.logOrderPlaced("Active", new PlacedOrder("7"));
        assertLastEvent(ORDER, "trade_mode", "active", "advanced_order_type", "OTOCO", "order_id", 7L);

        // An order with a null id and a plain success state both log nothing, so the count stays
        // at three.
        manager.logOrderPlaced("Active", new PlacedOrder(null));
        manager.logOrderPlaced("Active", RequestState.success());
        assertEquals(3, sdk.schemas.size());
    }

    @Test
    public void screensCallsToActionLifecycleAndPlaidLinkAreLogged() {
        AnalyticsManager manager = signedIn().analyticsManager();
        manager.logScreenDidAppear("positions", "v2");
        assertLastEvent(SCREEN, "screen_name", "positions", "version", "v2");
        // Sent as a screen event whose name is trade_mode_ plus the mode in lower case: "Active"
        // gives trade_mode_active.
        manager.logTradeMode("Active");
        assertLastEvent(SCREEN, "screen_name", "trade_mode_active");
        manager.logCallToActionClicked(CallToActionEventType.Action.AddFunds);
        assertLastEvent("iglu:com.tastytrade/call_to_action_clicked/jsonschema/1-0-0", "action_name", "AddFunds");
        manager.logAppLifecycleState(AppLifecycleEventType.State.Background);
        assertLastEvent("iglu:com.tastytrade/application_state/jsonschema/1-0-1", "application_state", "Background");
        // The null institution is still sent, as a key with a null value.
        manager.logPlaidLinkEvent("5WX00001", null, "declined", PlaidLinkEventType.State.Failed);
        assertLastEvent("iglu:com.tastytrade/plaid_link_relationship_state/jsonschema/1-0-0",
            "external_account_id", "5WX00001", "state", "Failed", "institution_name", null, "error_message", "declined");
    }

    @Test
    public void transactionSendsFailureReasonOnlyForFailedAndIdOnlyForCompleted() {
        AnalyticsManager manager = signedIn().analyticsManager();
        // Lambdas fill the Kind interfaces, and the nested lambda is an AchRelationship whose
        // institution type is Checking.
        ExternalTransaction transaction = new ExternalTransaction("77", new BigDecimal("250.50"), () -> "ACH", () -> "Deposit", () -> () -> "Checking");
        manager.logTransactionEvent("5WX00001", "insufficient funds", transaction, MoneyMovementEventType.Completed);
        // The amount 250.50 arrives as the double 250.5, and the id "77" as the Integer 77.
        assertLastEvent("iglu:com.tastytrade/money_movement_completed/jsonschema/2-0-1", "external_account_id", "5WX00001",
            "transaction_type", "ACH", "transaction_direction", "Deposit", "transaction_amount", 250.5,
            "transaction_institution", "Checking", "transaction_id", 77);
        // Completed omits failure_reason even though one was passed.
        assertFalse(sdk.payloads.get(0).containsKey("failure_reason"));
        manager.logTransactionEvent("5WX00001", "insufficient funds", transaction, MoneyMovementEventType.Failed);
        assertLastEvent("iglu:com.tastytrade/money_movement_failed/jsonschema/1-0-0", "failure_reason", "insufficient funds");
        // Failed omits transaction_id.
        assertFalse(sdk.payloads.get(1).containsKey("transaction_id"));
    }

    /**
     * Also logs a trade event under its registered schema.
     */
    @Test
    public void laterSchemaRegistrationReplacesEarlierOne() {
        AnalyticsManager manager = signedIn().analyticsManager();
        // Registration is static, so this replacement stays in force for later tests in the same
        // JVM.
        SnowplowAnalyticsClient.registerSchema("trade/1-0-0", TradeEventType.TicketOpened);
        SnowplowAnalyticsClient.registerSchema("trade/2-0-0", TradeEventType.TicketOpened);
        manager.logTradeEvent(TradeEventType.TicketOpened, "v3");
        // Only one event is sent: the newer schema replaced the older one rather than both firing.
        assertEquals(List.of("trade/2-0-0"), sdk.schemas);
        assertLastEvent("trade/2-0-0", "version", "v3");
    }

    @Test
    public void eachManagePositionActionReturnsSuccessAndLogsItsOwnEvent() {
        for (ManagePositionActionEventType type : ManagePositionActionEventType.values()) {
            // Each type is registered under its own name, so the recorded schemas name the events
            // directly.
            SnowplowAnalyticsClient.registerSchema(type.name(), type);
        }
        AnalyticsManagePositionActionHandler handler = signedIn().managePositionActionHandler();
        List<PositionEntry> entries = List.of();
        // Null and empty arguments are accepted here: each call still returns success and logs its
        // event.
        List<RequestState> results = List.of(
            handler.openOrderEntry(null, null),
            handler.closePositionEntries(entries),
            handler.closeAtPercent(null, entries),
            handler.closePositionEntriesAtProfit(null, entries, Map.of()),
            handler.closePositionEntriesAtProfitWithOrderChain(null, entries, Map.of(), null, null),
            handler.startBracketOrder((PositionEntry) null),
            handler.startBracketOrder(entries),
            handler.startRollFutures(null),
            handler.quickRoll(null),
            handler.quickRollEntries(entries),
            handler.startConditionalOrder(entries));
        for (RequestState result : results) {
            // assertSame requires every action to return the very same success instance.
            assertSame(RequestState.success(), result);
        }
        // Eleven calls give seven distinct events: the three percent closes share CloseAtPercent,
        // both bracket overloads log Bracket, and both quick rolls log QuickRoll.
        assertEquals(List.of("NewTrade", "ClosePosition", "CloseAtPercent", "CloseAtPercent", "CloseAtPercent", "Bracket",
            "Bracket", "RollFutures", "QuickRoll", "QuickRoll", "ConditionalOrder"), sdk.schemas);
    }
}
