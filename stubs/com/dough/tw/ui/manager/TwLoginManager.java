// Stand-in for the maker's com.dough.tw.ui.manager.TwLoginManager, the sign-in service: no server and
// no credentials. A sign-in is setting isLoginSuccessProperty() to true, a failed one to false.
package com.dough.tw.ui.manager;

import java.util.ArrayList;
import java.util.List;

public class TwLoginManager {

    public interface BooleanListener {
        void onChange(boolean value);
    }

    /**
     * Hands each value set to its listeners.
     */
    public static class BooleanProperty {
        private final List<BooleanListener> listeners = new ArrayList<>();

        public void addBooleanListener(BooleanListener listener) {
            listeners.add(listener);
        }

        public void set(boolean value) {
            for (BooleanListener listener : listeners) {
                listener.onChange(value);
            }
        }
    }

    private final BooleanProperty isLoginSuccess = new BooleanProperty();

    public BooleanProperty isLoginSuccessProperty() {
        return isLoginSuccess;
    }
}
