// Stand-in for the maker's com.dough.service.PlatformDetails: the platform the app runs on and the
// app's version.
package com.dough.service;

public class PlatformDetails {

    public enum Type {
        IOS,
        IPAD,
        ANDROID,
        WEB,
        DESKTOP
    }

    private final Type type;
    private final String version;

    public PlatformDetails(Type type, String version) {
        this.type = type;
        this.version = version;
    }

    public Type getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }
}
