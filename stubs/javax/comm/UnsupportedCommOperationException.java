/*
 * Stand-in for javax.comm.UnsupportedCommOperationException of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Thrown by SerialPort.setSerialPortParams when the device refuses the parameters.
 */
package javax.comm;

public class UnsupportedCommOperationException extends Exception {

    public UnsupportedCommOperationException(String message) {
        super(message);
    }
}
