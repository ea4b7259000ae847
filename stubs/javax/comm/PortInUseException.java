/*
 * Stand-in for javax.comm.PortInUseException of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Thrown by CommPortIdentifier.open when the port is taken or cannot be opened.
 */
package javax.comm;

public class PortInUseException extends Exception {

    public PortInUseException(String message) {
        super(message);
    }
}
