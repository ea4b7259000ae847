/*
 * Finds the serial port whose name matches slot text 3 of the window, opens it, sets its line
 * parameters and registers itself as the listener, so incoming bytes arrive through serialEvent.
 * Printable bytes gather in a line buffer, and each carriage return hands the line to handleLine,
 * which sends it to the window as a caption or a property. closePort undoes the listener
 * registration and clears the port and stream, so a later findPort can open a port again. The port
 * enumeration and current port are static and shared by every instance.
 */
package app.device;

import app.strings.StringPool;
import app.ui.MainFrame;
import app.ui2.MainWindow;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;
import javax.swing.JOptionPane;

/**
 * Reads lines from a serial port and passes them to the main window.
 */
@SuppressWarnings("unchecked")
public final class SerialReader implements SerialPortEventListener {
	private SerialPort serialPort;
	private InputStream inputStream;
	/**
	 * Holds the current line. It is replaced, not cleared, when a '#' or a carriage return
	 * arrives.
	 */
	private StringBuffer inputBuffer = new StringBuffer();
	private MainWindow window;
	private MainFrame frame;
	/**
	 * openPort reads currentPort, so it relies on the findPort loop having just set it to the
	 * matching port.
	 */
	static Enumeration portEnumeration;
	static CommPortIdentifier currentPort;
	private int devType;

	/**
	 * Find port corresponding to the given window's slot index and configure
	 * the external reader device.
	 */
	public SerialReader(MainWindow window, MainFrame frame, int devType) {
		this.window = window;
		this.frame = frame;
		this.devType = devType;
		// When no port name matches, serialPort stays null and nothing is configured.
		findPort();
	}

	/** Find port and open it. */
	public final void findPort() {
		portEnumeration = CommPortIdentifier.getPortIdentifiers();
		while (portEnumeration.hasMoreElements()) {
            currentPort = (CommPortIdentifier) portEnumeration.nextElement();
			if (currentPort.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				if (currentPort.getName().equals(window.getSlotText(3))) {
					// Passes the slot value minus one, and openPort adds one back only for the
					// message text. For example, slot value 2 gives index 1, and the message shows
					// 2.
					openPort(window.getSlot(3) - 1);
				}
			}
		}
	}

	/**
	 * @param index
	 *            of the selected port
	 */
	private void openPort(final int index) {
		try {
			// If a port is already held, it is kept, so closePort must run before a different port
			// can be opened.
			if (serialPort == null) {
				// The second argument is the open timeout in milliseconds, as defined by
				// javax.comm.
				serialPort = (SerialPort) currentPort.open(StringPool.decode(28184),
																2000);
			}
        } catch (PortInUseException exception) {
            JOptionPane.showMessageDialog(frame, StringPool.decode(28189) + 
                        (index + 1) + StringPool.decode(28217));
			// When the port is in use, configuration is skipped and serialPort stays null.
			return;        
        }
	    
		configurePort(index);
	}

	public final void configurePort(int index) {
        if (serialPort == null) {
            return;
        }
	    // A low CTS line only raises a warning, and configuration still goes ahead.
	    if (serialPort.isCTS() == false) {
	        JOptionPane.showMessageDialog(frame, window.getSlotText(3) + 
	                StringPool.decode(27504));
	    }
	    try {
	        // devType 14 selects 1200 baud with two stop bits. Any other value selects 2400 baud
	        // with one stop bit, both using 8 data bits and no parity.
	        if (devType == 14) {
	            serialPort.setSerialPortParams(1200, SerialPort.DATABITS_8,
					                           SerialPort.STOPBITS_2,
                    							SerialPort.PARITY_NONE);
            } else {
                serialPort.setSerialPortParams(2400, SerialPort.DATABITS_8,
							                   SerialPort.STOPBITS_1,
                    							SerialPort.PARITY_NONE);
            }
        } catch (UnsupportedCommOperationException e) {
            // do nothing
        }
		try {
	    	if (inputStream == null) {
			    inputStream = serialPort.getInputStream();
            }
        } catch (IOException e) {
            // do nothing
        }
		try {
			serialPort.addEventListener(this);
        } catch (TooManyListenersException e) {
            // do nothing
        }
		// No DATA_AVAILABLE events are delivered until this notification is turned on.
		serialPort.notifyOnDataAvailable(true);
	}

	public final void closePort() {
		try {
			if (inputStream != null) {
				inputStream.close();
            }
        } catch (IOException e) {
           // do nothing
        }
		// Notification is turned off and the listener removed before the port closes. The fields
		// are then nulled, so serialEvent stops reading.
		if (serialPort != null) {
			serialPort.notifyOnDataAvailable(false);
			serialPort.removeEventListener();
			serialPort.close();
        }
		serialPort = null;
		inputStream = null;
	}

	public final void serialEvent(final SerialPortEvent event) {
		int newData = '\0';
		switch (event.getEventType()) {
			case SerialPortEvent.DATA_AVAILABLE:
				// Reading stops when read returns -1, when the stream is null, or on an
				// IOException.
				while (newData!= -1) {
					try {
						if (inputStream == null) {
                            break;
                        }
                        newData = inputStream.read();
						switch (newData) {
							// A '#' starts a new line and drops any partial data. For example, the
							// bytes "ab#F1" followed by a carriage return give the line "#F1".
							case '#':
							    inputBuffer = new StringBuffer();
								inputBuffer.append((char) newData);
								break;
                            case 10:
                            case -1: 
                                break;
                            case 13: 
                                handleLine(inputBuffer);
                                inputBuffer = new StringBuffer();
                                break;
                            default:
                                // Only printable ASCII from 32 to 126 is kept.
                                if ((newData >= 32) && (newData < 127)) {
                                    inputBuffer.append((char) newData);
                                }
                        }
                    } catch (IOException ioEx) {
                       return;
                    }
                }
                break;
            default:
                break;
        }
	}

	private void handleLine(StringBuffer buffer) {
		// Lines longer than 50 characters become captions whatever their prefix. Shorter lines
		// need at least 15 characters and a "#F" prefix, otherwise they are dropped.
		if (buffer.length() > 50) {
			window.appendCaption(buffer.toString());
		} else {
		    if (buffer.length() < 15 || buffer.charAt(0) != '#' || buffer.charAt(1) != 'F') {
                return;
            }
			window.appendProperty(buffer.toString());            
		}
	}
}
