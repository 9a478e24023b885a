/*
 * Empty class used as the per-entry preferred quantity in the profit closes.
 */
package tasty.common;

public class Quantity {
}
