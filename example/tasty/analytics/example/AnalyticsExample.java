/*
 * Builds the analytics graph from AnalyticsModule and seven instances passed to a Dagger component
 * factory, then drives it once from main. The class itself is the Sdk at the end of the chain: it
 * receives each enriched event and the user id, and only prints them. main must register the
 * action schema before logging, and must set the session's account and user before logging events.
 */
package tasty.analytics.example;

import com.dough.service.PlatformDetails;
import com.dough.tw.model.TwUser;
import com.dough.tw.net.AppTwSession;
import com.dough.tw.tracking.TrackingSessionIdManager;
import com.dough.tw.ui.manager.TwLoginManager;

import dagger.BindsInstance;
import dagger.Component;

import java.util.List;
import java.util.Map;

import tasty.analytics.AnalyticsManagePositionActionHandler;
import tasty.analytics.AnalyticsManager;
import tasty.analytics.AnalyticsModule;
import tasty.analytics.ManagePositionActionEventType;
import tasty.analytics.SnowplowAnalyticsClient;
import tasty.analytics.SnowplowApplicationId;
import tasty.analytics.ViewportProvider;

/**
 * Does the app's part: hands in its parts through a Dagger component and prints what reaches the
 * Sdk.
 */
public class AnalyticsExample implements SnowplowAnalyticsClient.Sdk {

    @Component(modules = AnalyticsModule.class)
    public interface Analytics {
        AnalyticsManager analyticsManager();
        AnalyticsManagePositionActionHandler managePositionActionHandler();

        @Component.Factory
        interface Factory {
            Analytics create(@BindsInstance SnowplowAnalyticsClient.Sdk sdk,
                             @BindsInstance ViewportProvider viewportProvider,
                             @BindsInstance SnowplowApplicationId applicationId,
                             @BindsInstance PlatformDetails platformDetails,
                             @BindsInstance AppTwSession appTwSession,
                             @BindsInstance TwLoginManager loginManager,
                             @BindsInstance TrackingSessionIdManager trackingSessionIdManager);
        }
    }

    @Override
    public void logEvent(String schemaIdentifier, Map<String, Object> eventData) {
        System.out.println(schemaIdentifier + " " + eventData);
    }

    @Override
    public void setUserId(String externalUserId) {
        System.out.println("user id " + externalUserId);
    }

    public static void main(String[] args) {
        // Registration is static and global. The test shows that a later registration for the same
        // type replaces an earlier one.
        SnowplowAnalyticsClient.registerSchema("iglu:com.example/manage_position_action/jsonschema/1-0-0", ManagePositionActionEventType.values());
        AppTwSession session = new AppTwSession();
        TwLoginManager loginManager = new TwLoginManager();
        // The lambda is the ViewportProvider. In the test the same 390 by 844 size reaches
        // payloads as the strings "390" and "844".
        Analytics analytics = DaggerAnalyticsExample_Analytics.factory().create(new AnalyticsExample(),
            () -> new ViewportProvider.Viewport(390, 844), new SnowplowApplicationId("example-app"),
            new PlatformDetails(PlatformDetails.Type.IOS, "1.0.0"), session, loginManager, new TrackingSessionIdManager());
        AnalyticsManager analyticsManager = analytics.analyticsManager();

        // The user must be set before any event is logged, because the test shows events are
        // dropped, not queued, while the session has no user. Setting the user also passes
        // "U0000001" to setUserId.
        session.setCurrentAccount(new AppTwSession.Account("5WX00001"));
        session.twUserProperty().set(new TwUser("U0000001"));
        // A true value reports a sign-in. Per the test, each one logs a login event.
        loginManager.isLoginSuccessProperty().set(true);

        analyticsManager.logScreenDidAppear("positions");
        analyticsManager.logActiveTraderOrderPlaced(1001, true);
        // An empty list is accepted: the test shows each action still logs its event and returns
        // success.
        analytics.managePositionActionHandler().closePositionEntries(List.of());
    }
}
