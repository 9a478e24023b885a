/*
 * Dagger module that supplies SnowplowAnalyticsClient wherever an AnalyticsClient is injected.
 */
package tasty.analytics;

import dagger.Binds;
import dagger.Module;

@Module
public interface AnalyticsModule {

    @Binds
    AnalyticsClient bindAnalyticsClient(SnowplowAnalyticsClient snowplowAnalyticsClient);
}
