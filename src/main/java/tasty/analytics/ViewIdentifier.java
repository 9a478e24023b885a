/*
 * Single-method interface returning a string identifier for a view.
 */
package tasty.analytics;

public interface ViewIdentifier {
    String getIdentifier();
}
