// Stand-in for the maker's com.dough.tw.tracking.TrackingSessionIdManager: one random tracking
// session id per manager.
package com.dough.tw.tracking;

import java.util.UUID;

public class TrackingSessionIdManager {

    private final String trackingSessionId = UUID.randomUUID().toString();

    public String getTrackingSessionId() {
        return trackingSessionId;
    }
}
