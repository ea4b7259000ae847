/*
 * Stand-in for javax.comm.SerialPort of the Java Communications API
 * (Sun, javax.comm 2.0/3.0), which is not served by any package registry.
 * Only what app.ui2.SerialProtocolHandler and app.device.SerialReader use; it hands on
 * to a com.fazecast:jSerialComm port.
 *
 * As in javax.comm, read() of the input stream waits for the next byte and gives -1 once
 * the port is closed, and a listener gets DATA_AVAILABLE from a thread of the port as soon
 * as bytes arrive (the program's listeners read on until -1). Data bits, stop bits and
 * parity take the javax.comm numbers (parity 0 none, 1 odd, 2 even).
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

public class SerialPort {

    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int STOPBITS_2 = 2;
    public static final int PARITY_NONE = 0;

    private CommPortIdentifier identifier;
    private com.fazecast.jSerialComm.SerialPort port;
    private volatile boolean open = true;
    private volatile boolean notifying = false;
    private volatile SerialPortEventListener listener;
    private Thread watcher;

    SerialPort(CommPortIdentifier identifier, com.fazecast.jSerialComm.SerialPort port) {
        this.identifier = identifier;
        this.port = port;
    }

    public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
            throws UnsupportedCommOperationException {
        int stops = com.fazecast.jSerialComm.SerialPort.ONE_STOP_BIT;
        if (stopBits == STOPBITS_2) {
            stops = com.fazecast.jSerialComm.SerialPort.TWO_STOP_BITS;
        }
        if (!port.setComPortParameters(baudRate, dataBits, stops, parity)) {
            throw new UnsupportedCommOperationException(baudRate + " " + dataBits + " " + stopBits + " " + parity);
        }
    }

    public InputStream getInputStream() throws IOException {
        return new InputStream() {
            private byte[] one = new byte[1];

            public int read() throws IOException {
                while (open) {
                    int n = port.readBytes(one, 1);
                    if (n > 0) {
                        return one[0] & 0xff;
                    }
                    if (n < 0) {
                        return -1;
                    }
                }
                return -1;
            }

            public int available() {
                return open ? Math.max(port.bytesAvailable(), 0) : 0;
            }
        };
    }

    public OutputStream getOutputStream() throws IOException {
        return new OutputStream() {
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                if (!open || port.writeBytes(b, len, off) < 0) {
                    throw new IOException(identifier.getName() + " cannot be written");
                }
            }
        };
    }

    public void addEventListener(SerialPortEventListener l) throws TooManyListenersException {
        if (listener != null) {
            throw new TooManyListenersException();
        }
        listener = l;
    }

    public void removeEventListener() {
        listener = null;
    }

    /** starts the thread that tells the listener of arriving bytes */
    public void notifyOnDataAvailable(boolean enable) {
        notifying = enable;
        if (enable && watcher == null) {
            watcher = new Thread(identifier.getName()) {
                public void run() {
                    while (open) {
                        SerialPortEventListener l = listener;
                        if (notifying && l != null && port.bytesAvailable() > 0) {
                            l.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE));
                        } else {
                            try {
                                sleep(20);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                }
            };
            watcher.setDaemon(true);
            watcher.start();
        }
    }

    public boolean isCTS() {
        return port.getCTS();
    }

    public void close() {
        if (open) {
            open = false;
            port.closePort();
            identifier.release();
        }
    }
}
