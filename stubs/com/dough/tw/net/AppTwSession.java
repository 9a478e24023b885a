// Stand-in for the maker's com.dough.tw.net.AppTwSession: the app's session, holding the signed-in
// user and the current account.
package com.dough.tw.net;

import com.dough.tw.model.TwUser;

import java.util.ArrayList;
import java.util.List;

public class AppTwSession {

    public interface SimpleListener {
        void onChange(Object value);
    }

    /**
     * Holds a value and hands each new one to its listeners.
     */
    public static class Property<T> {
        private final List<SimpleListener> listeners = new ArrayList<>();
        private T value;

        public void addSimpleListener(SimpleListener listener) {
            listeners.add(listener);
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
            for (SimpleListener listener : listeners) {
                listener.onChange(value);
            }
        }
    }

    public static class Account {
        private final String externalId;

        public Account(String externalId) {
            this.externalId = externalId;
        }

        public String getExternalId() {
            return externalId;
        }
    }

    private final Property<TwUser> twUser = new Property<>();
    private Account currentAccount;

    public Property<TwUser> twUserProperty() {
        return twUser;
    }

    public TwUser getTwUser() {
        return twUser.get();
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(Account currentAccount) {
        this.currentAccount = currentAccount;
    }
}
