// Stand-in for the maker's com.dough.util.RequestState: the outcome of a request. A placed order's
// state extends it and implements the trade model's analytics interfaces.
package com.dough.util;

public class RequestState {

    private static final RequestState SUCCESS = new RequestState();

    public static RequestState success() {
        return SUCCESS;
    }
}
