/* Stand-in for the MIDP-to-Android bridge library: what a Display shows. */
package javax.microedition.lcdui;

/**
 * Empty here, unlike MIDP's.
 */
public abstract class Displayable {
}
