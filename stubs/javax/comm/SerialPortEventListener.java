/*
 * Stand-in for javax.comm.SerialPortEventListener of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Only what app.ui2.SerialProtocolHandler and app.device.SerialReader use.
 */
package javax.comm;

import java.util.EventListener;

public interface SerialPortEventListener extends EventListener {

    void serialEvent(SerialPortEvent event);
}
