package tasty.common.util;

import java.util.Locale;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Lower-cases by the root locale; null stays null.
     */
    public static String toLowerCase(String value) {
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }
}
