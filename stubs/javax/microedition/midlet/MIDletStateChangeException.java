/* Stand-in for the MIDP-to-Android bridge library: MIDP's MIDletStateChangeException. */
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {
}
