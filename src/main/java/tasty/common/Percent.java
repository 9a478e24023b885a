/*
 * Empty class used only as the Percent parameter type of the position actions.
 */
package tasty.common;

public class Percent {
}
