/*
 * Stand-in for javax.comm.SerialPortEvent of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Only what app.ui2.SerialProtocolHandler and app.device.SerialReader use;
 * the event type numbers are those of javax.comm.
 */
package javax.comm;

import java.util.EventObject;

public class SerialPortEvent extends EventObject {

    public static final int DATA_AVAILABLE = 1;
    public static final int OUTPUT_BUFFER_EMPTY = 2;
    public static final int CTS = 3;
    public static final int DSR = 4;
    public static final int RI = 5;
    public static final int CD = 6;
    public static final int OE = 7;
    public static final int PE = 8;
    public static final int FE = 9;
    public static final int BI = 10;

    private int eventType;

    public SerialPortEvent(SerialPort source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
