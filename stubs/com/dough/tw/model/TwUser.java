// Stand-in for the maker's com.dough.tw.model.TwUser: a signed-in user with its external id.
package com.dough.tw.model;

public class TwUser {

    private final String externalId;

    public TwUser(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return externalId;
    }
}
