/*
 * Stand-in for javax.comm.CommPortIdentifier of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Only what app.ui2.SerialProtocolHandler and app.device.SerialReader use; it hands on
 * to com.fazecast:jSerialComm.
 *
 * The program names its ports COM1 ... COM12. The ports come from jSerialComm: a port
 * that the system calls COMn keeps its name, a Linux /dev/ttySn is COM(n+1), any other
 * port (ttyUSB0, ttyACM0, ...) is named by its device path. A port may also be named by
 * its device path: the system property javax.comm.COMn=PATH makes PATH the port COMn
 * (for example -Djavax.comm.COM1=/tmp/A for one end of a socat PTY pair).
 */
package javax.comm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CommPortIdentifier {

    public static final int PORT_SERIAL = 1;

    static final String PROPERTY_PREFIX = "javax.comm.";

    // the names of the ports this program has open, with their owner names
    private static Hashtable owners = new Hashtable();

    private String name;
    private String devicePath;

    CommPortIdentifier(String name, String devicePath) {
        this.name = name;
        this.devicePath = devicePath;
    }

    /** the ports named by the system properties, then those jSerialComm finds under other names */
    public static Enumeration getPortIdentifiers() {
        Vector ports = new Vector();
        Properties properties = System.getProperties();
        for (Enumeration keys = properties.propertyNames(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            if (key.startsWith(PROPERTY_PREFIX)) {
                ports.addElement(new CommPortIdentifier(key.substring(PROPERTY_PREFIX.length()),
                                                        properties.getProperty(key)));
            }
        }
        com.fazecast.jSerialComm.SerialPort[] found = com.fazecast.jSerialComm.SerialPort.getCommPorts();
        for (int i = 0; i < found.length; i++) {
            String portName = nameOf(found[i]);
            if (System.getProperty(PROPERTY_PREFIX + portName) == null) {
                ports.addElement(new CommPortIdentifier(portName, found[i].getSystemPortPath()));
            }
        }
        return ports.elements();
    }

    static String nameOf(com.fazecast.jSerialComm.SerialPort port) {
        String systemName = port.getSystemPortName();
        if (systemName.matches("COM[0-9]+")) {
            return systemName;
        }
        if (systemName.matches("ttyS[0-9]+")) {
            return "COM" + (Integer.parseInt(systemName.substring(4)) + 1);
        }
        return port.getSystemPortPath();
    }

    public String getName() {
        return name;
    }

    public int getPortType() {
        return PORT_SERIAL;
    }

    /** opens the device; a port this program has open already, or one that cannot be opened, is in use */
    public SerialPort open(String appName, int timeout) throws PortInUseException {
        synchronized (owners) {
            if (owners.containsKey(name)) {
                throw new PortInUseException(name + " is owned by " + owners.get(name));
            }
            com.fazecast.jSerialComm.SerialPort port;
            try {
                port = com.fazecast.jSerialComm.SerialPort.getCommPort(devicePath);
            } catch (RuntimeException e) {
                throw new PortInUseException(name + " (" + devicePath + "): " + e.getMessage());
            }
            if (!port.openPort()) {
                throw new PortInUseException(name + " (" + devicePath + ") cannot be opened");
            }
            port.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 100, 0);
            owners.put(name, appName);
            return new SerialPort(this, port);
        }
    }

    void release() {
        synchronized (owners) {
            owners.remove(name);
        }
    }
}
