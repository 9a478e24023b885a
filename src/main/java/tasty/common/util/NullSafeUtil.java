/*
 * Static helper that calls a consumer only for a non-null value; the private constructor blocks
 * instances.
 */
package tasty.common.util;

import java.util.function.Consumer;

public final class NullSafeUtil {

    private NullSafeUtil() {
    }

    /**
     * Hands the value to the consumer unless it is null.
     */
    public static <T> void accept(T value, Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
