/*
 * Runs the serial links of a panel. It opens the ports named by the window's slot settings, sets
 * up input role 0 and output roles 1 and 2 from per-role mode tables, and writes commands to those
 * ports. Incoming bytes reach serialEvent, which splits them into frames according to the input
 * mode and passes each frame to parseFrame. parseFrame cuts an id, a time and a code out of fixed
 * positions and hands them to the handle methods; these end in window.printAction, or in
 * matchRecords when a frame has no address. The mode arrays must be filled before any port is
 * configured, and the static currentPort is the port that connectPort opens.
 */
package app.ui2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import app.data.DateUtil;
import app.data.GroupBuilder;
import app.data.Record;
import app.data.Settings;
import app.strings.StringPool;
import app.table.TableEditorController;
import app.ui.MainFrame;

/**
 * Registered as the event listener of the input port in configureInput and removed again in
 * closePort.
 */
public class SerialProtocolHandler implements SerialPortEventListener {

    /**
     * Static, so every instance shares it. Each scanning loop stores the current port here, and
     * connectPort opens whatever it holds, so connectPort must run right after the loop has set
     * it.
     */
    static CommPortIdentifier currentPort;
    /**
     * Also static, and refilled on every scan from CommPortIdentifier.getPortIdentifiers.
     */
    static Enumeration portList;

    /**
     * Stream of the input role, index 0. serialEvent reads from it until read returns -1, and
     * closePort sets it back to null.
     */
    protected InputStream inputStream;

    /**
     * Open ports indexed by slot number minus one, so valid slots run from 1 to 12. An entry stays
     * set until closePort or closePortStream clears it, which lets connectPort reuse a port that
     * is already open.
     */
    private SerialPort ports[] =new SerialPort[12];
    /**
     * Output streams indexed by role. Entry 0 is the input port's own output and is used by the
     * send methods; entry 1 is written by sendAll and entry 2 by sendToPort2.
     */
    protected OutputStream outputs[] = new OutputStream[4];

    protected MainWindow window;
    protected MainFrame frame;
    protected TableEditorController controller;

    /**
     * Per-role mode numbers. modes[0] chooses the framing in serialEvent and the field layout in
     * parseFrame, and a negative value makes connectPort skip that role.
     */
    protected int modes[] = new int[4];
    /**
     * Line settings per role, filled by initMode and setMode and applied when the port is
     * configured.
     */
    protected int baudRates[] = new int[4];
    protected int dataBits[] = new int[4];
    protected int stopBits[] = new int[4];
    /**
     * The values 0 and 2 match SerialPort.PARITY_NONE and SerialPort.PARITY_EVEN.
     */
    protected int parities[] = new int[4];
    /**
     * Changes the routing of several frame types in parseFrame and turns on the parity checks in
     * isEligible.
     */
    private boolean fullMode;
    /**
     * Set by a mode-0 start byte in serialEvent. Each flag lets one later status byte report its
     * message once.
     */
    private boolean pendingStatus=false;
    private boolean pendingVersion=false;
    /**
     * Nine receive buffers, created on the first event. Index 0 holds the normal frame; in mode 25
     * the control bytes 1 and 4 to 8 pick the buffer for the next byte.
     */
    private final StringBuffer[] rxFrames=new StringBuffer[9];
    /**
     * Buffer selector kept between events, so a control byte at the end of one read burst still
     * applies to the first byte of the next burst.
     */
    private int rxSel=0;

    /**
     * Sets the input role's line settings. Baud comes from the mode's table entry, then 8 data
     * bits, 1 stop bit and no parity; mode 5 switches to 7 data bits and mode 13 to 2 stop bits.
     */
    protected final void initMode(int aMode){
        modes[0] = aMode;
        baudRates[0]=PortTableModel.baudRateAt(aMode);
        dataBits[0] = 8;
        stopBits[0] = 1;
        parities[0] = 0;

        switch (aMode){
            case 5 :
                dataBits[0]=7;
                break;
            case 13 :
                stopBits[0]=2;
                break;
        }
    }

    /**
     * Sets the same defaults for an output role, with its baud taken from SettingsTableModel. Mode
     * 1 adds even parity, and mode 10 uses 7 data bits and 2 stop bits. aPort must be 0 to 3 to
     * stay inside the arrays.
     */
    protected final void setMode(int aPort, int aMode){
        modes[aPort] = aMode;
        baudRates[aPort]=SettingsTableModel.baudRateAt(aMode);
        dataBits[aPort] = 8;
        stopBits[aPort] = 1;
        parities[aPort] = 0;

        switch (aMode){
            case 1 :
                parities[aPort] = 2; 
                break;
            case 10 :
                dataBits[aPort] = 7;
                stopBits[aPort] = 2;
                break;
                
        }
    }

    /**
     * Role 0 takes aPanelRole as its mode, and roles 1 and 2 take aModeLeg and aModeAux.
     */
    public SerialProtocolHandler(MainWindow aWindow,
                                 MainFrame aFrame,
                                 TableEditorController aController,
                                 int aPanelRole,
                                 int aModeLeg,
                                 int aModeAux,
                                 int aModeXData,
                                 boolean aFullMode){
        // The modes are set first so that the line settings already exist when scanPorts
        // configures ports.
        initMode(aPanelRole);
        setMode(1,aModeLeg);
        setMode(2,aModeAux);
        
        // window must be assigned before scanPorts, which reads the slot names and slot numbers
        // from it.
        window = aWindow;
        frame = aFrame;
        controller = aController;
        fullMode=aFullMode;
        // Connects every port whose name matches a slot while the object is being built. A port
        // that is in use shows a dialog and stays closed.
        scanPorts();

    
    }



    /**
     * Sends the start-up commands for mode 22 and shows a notice.
     */
    public final void sendInitSequence() {
        byte[] aReq;
        byte[] aCmd1;
        byte[] aCmd2;
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};

        // Only mode 22 sends anything here. Each of the three pool commands is followed by CR LF.
        switch (modes[0]){
            case 22 :
                aReq=StringPool.decode(31820).getBytes();
                aCmd1=StringPool.decode(31836).getBytes();
                aCmd2=StringPool.decode(31847).getBytes();

                // Any exception, including a null outputs[0] while the input port is not open,
                // leaves the switch before the notice. The dialog therefore appears only after all
                // six writes succeed.
                try {
                    outputs[0].write(aReq);
                    outputs[0].write(aCR);
                    outputs[0].write(aCmd1);
                    outputs[0].write(aCR);
                    outputs[0].write(aCmd2);
                    outputs[0].write(aCR);
                } catch (Exception ex) {
                    break;
                }

                JOptionPane.showMessageDialog(frame, StringPool.decode(31867));
                break;
        }
    }

    private void dispatchMessage(String aText) {
        // Does nothing until the window has a message pane.
        if (window.getMessagePane()==null){
            return;
        }
        window.getMessagePane().appendMessage(aText);
        // When printing is enabled, the same text also goes to the print output.
        if (Settings.isPrintEnabled()){
            window.setPrintText(aText, false);
        }
    }

    /**
     * Later calls to parseFrame and isEligible see the new value.
     */
    protected final void setFullMode(boolean aMode){
        fullMode=aMode;
    }
    /**
     * Opens the serial ports whose names match the configured slots.
     */
    private void scanPorts() {
        // A system property is compared with a pool string to choose between one fixed port name
        // and the per-slot names taken from the window.
        if (System.getProperty(StringPool.decode(1)).equals(StringPool.decode(9))) {
            scanDefaultPort();
        } else {
            portList = CommPortIdentifier.getPortIdentifiers();
            // For each serial port, every one of the three roles whose slot text equals the port's
            // name is connected, so one port can serve more than one role.
            while (portList.hasMoreElements()) {
                currentPort = (CommPortIdentifier) portList.nextElement();
                if (currentPort.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                    for (int i=0; i<3; i++){
                        if (currentPort.getName().equals(window.getSlotText(i))) {
                            connectPort(window.getSlot(i), i);
                        }
                    }
                }
            }
        }
    }

    private void scanDefaultPort() {
        portList = CommPortIdentifier.getPortIdentifiers();
        while (portList.hasMoreElements()) {
            currentPort = (CommPortIdentifier) portList.nextElement();
            if (currentPort.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                for (int i=0; i<3; i++){
                    // A serial port with the fixed pool name is connected for all three roles,
                    // each at the slot number the window gives that role.
                    if (currentPort.getName().equals(StringPool.decode(30667))) {
                        connectPort(window.getSlot(i), i);
                    }
                }
            }
        }
    }

    /**
     * Reconnects one role by name. aPortNum is the role index 0 to 2 and is used for both the slot
     * text and the slot number.
     */
    protected final void openPort(int aPortNum) {
        portList = CommPortIdentifier.getPortIdentifiers();
        while (portList.hasMoreElements()) {
            currentPort = (CommPortIdentifier) portList.nextElement();
            if (currentPort.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                if (currentPort.getName().equals(window.getSlotText(aPortNum))) {
                    connectPort(window.getSlot(aPortNum), aPortNum);
                }
            }
        }
    }

    /**
     * aSlot is the 1-based slot number. The second argument is the role index into modes, outputs
     * and the line-setting arrays.
     */
    private void connectPort(int aSlot, int aMode) {
        if (modes[aMode]<0){
            return;
        }
        if ((aSlot < 1) || (aSlot > ports.length)) {
            return;
        }

        new DateUtil();
        try {
            // A slot that is already open is reused, so two roles on one slot share a SerialPort.
            // The open call waits up to 2000 ms for ownership.
            if (ports[aSlot-1] == null) {
                ports[aSlot-1] = (SerialPort) currentPort.open(StringPool.decode(27440) + aSlot, 2000);
            }
        } catch (PortInUseException ex) {
            // A port held by another owner shows a dialog naming the slot, and nothing is
            // configured.
            JOptionPane.showMessageDialog(frame, StringPool.decode(27454) + aSlot + StringPool.decode(27485));
            return;
        }
        // Role 0 becomes the input link with a listener; the other roles only get an output
        // stream.
        if (aMode==0){
            configureInput(aSlot);
        }else{
            configureOutput(aSlot,aMode);
        }
    }

    private void configureOutput(int aSlot, int aMode) {
        if ((aSlot < 1) || (aSlot > ports.length)) {
            return;
        }

        if ((ports[aSlot-1] == null)) {
            return;
        }

        // A missing CTS signal only triggers a warning; the port is still configured.
        if (!ports[aSlot-1].isCTS()){
            JOptionPane.showMessageDialog(frame, window.getSlotText(aMode) + StringPool.decode(27504));
        }
        try {
            // An UnsupportedCommOperationException is swallowed, and setup goes on to fetch the
            // stream.
            ports[aSlot-1].setSerialPortParams(baudRates[aMode],
                              dataBits[aMode],
                              stopBits[aMode],
                              parities[aMode]);
        } catch (UnsupportedCommOperationException ex) {
        }
        try {
            // The stream is fetched once per role and stays until closePortStream clears it.
            if (outputs[aMode]==null){
                outputs[aMode] = ports[aSlot-1].getOutputStream();
            }
        } catch (IOException ex) {
        }
    }

    private void configureInput(int aSlot) {
        if ((aSlot < 1) || (aSlot > ports.length)) {
            return;
        }

        if ((ports[aSlot-1] == null)) {
            return;
        }

        if (!ports[aSlot-1].isCTS()){
            JOptionPane.showMessageDialog(frame, window.getSlotText(0) + StringPool.decode(27504));
        }
        try {
            ports[aSlot-1].setSerialPortParams(baudRates[0],
                              dataBits[0],
                              stopBits[0],
                              parities[0]);
        } catch (UnsupportedCommOperationException ex) {
        }
        try {
            // Streams are fetched only when absent, so reconnecting reuses them until closePort
            // sets them to null.
            if (inputStream==null){
                inputStream = ports[aSlot-1].getInputStream();
            }
            if (outputs[0]==null){
                outputs[0] = ports[aSlot-1].getOutputStream();
            }
        } catch (IOException ex) {
        }

        try {
            // A second registration throws TooManyListenersException, which is ignored, so
            // repeated configuration keeps the first listener.
            ports[aSlot-1].addEventListener(this);
        } catch (TooManyListenersException ex) {
        }

        // Without this call the port raises no DATA_AVAILABLE events, and serialEvent never reads.
        ports[aSlot-1].notifyOnDataAvailable(true);
    }

    /**
     * Closes the input role. The role-0 streams are closed and cleared even when aSlot names
     * another port.
     */
    protected final void closePort(int aSlot) {
        if ((aSlot < 1) || (aSlot > ports.length)) {
            return;
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputs[0] != null) {
                outputs[0].close();
            }
        } catch (IOException ex) {
        }
        if (ports[aSlot-1] != null) {
            // Event notification and the listener are switched off before the port itself is
            // closed.
            ports[aSlot-1].notifyOnDataAvailable(false);
            ports[aSlot-1].removeEventListener();
            ports[aSlot-1].close();
            ports[aSlot-1] = null;
        }
        inputStream = null;
        outputs[0] = null;
    }

    /**
     * Closes one output role. Its stream and the port at aSlot are both closed and cleared,
     * whatever other role may use that slot.
     */
    protected final void closePortStream(int aSlot, int aMode) {
        if ((aSlot < 1) || (aSlot > ports.length)) {
            return;
        }
        try {
            if (outputs[aMode] != null) {
                outputs[aMode].close();
            }
        } catch (IOException ex) {
        }
        if (ports[aSlot-1] != null) {
            ports[aSlot-1].close();
        }
        ports[aSlot-1] = null;
        outputs[aMode] = null;
    }

    /**
     * Reads the available bytes and collects them into frames,
     * which are handed to parseFrame according to the input mode.
     */
    public final void serialEvent(SerialPortEvent event) {
        int newByte = 0;
        // frames is the same array as rxFrames, so buffers replaced here carry over to the next
        // event.
        StringBuffer[] frames=rxFrames;
        // Creates any missing buffers, which happens on the first event.
        for(int i=0;i<frames.length;i++)if(frames[i]==null)frames[i]= new StringBuffer();
        int sel=rxSel;

        // Line-status and error events are ignored; only DATA_AVAILABLE reads bytes.
        switch (event.getEventType()) {
            case SerialPortEvent.BI:
            case SerialPortEvent.OE:
            case SerialPortEvent.FE:
            case SerialPortEvent.PE:
            case SerialPortEvent.CD:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                break;
            case SerialPortEvent.DATA_AVAILABLE:
                // Reads one byte at a time until read returns -1. The -1 itself still passes
                // through the switches below, and no mode appends it.
                while (newByte != -1 && inputStream != null) {
                    try {
                        if (inputStream != null) {
                            newByte = inputStream.read();
                            // Framing depends on the input mode: modes 25 and 26 have their own
                            // rules, and every other mode shares the default rules.
                            switch (modes[0]){
                                case 25:
                                    // In mode 25, STX clears the selected buffer and ETX or CR
                                    // parses it. 0x90 to 0x93 append the digits 0 to 3. The
                                    // control bytes 1 and 4 to 8 pick a buffer for the next byte
                                    // only. For example, 0x04 then X then Y puts X in buffer 4 and
                                    // Y in buffer 0.
                                    switch (newByte) {
                                        case ((byte) 0x02):
                                            frames[sel] = new StringBuffer();
                                            sel=0;
                                            break;
                                        case ((byte) 0x03):
                                        case ((byte) 0x0D):
                                            parseFrame(frames[sel]);
                                            frames[sel] = new StringBuffer();
                                            sel=0;
                                            break;
                                        case 0x90:
                                            frames[sel].append('0');
                                            sel=0;
                                            break;
                                        case 0x91:
                                            frames[sel].append('1');
                                            sel=0;
                                            break;
                                        case 0x92:
                                            frames[sel].append('2');
                                            sel=0;
                                            break;
                                        case 0x93:
                                            frames[sel].append('3');
                                            sel=0;
                                            break;
                                        case ((byte) 0x01)://SOH
                                            sel=newByte;
                                            break;
                                        case ((byte) 0x04)://EOT
                                            sel=newByte;
                                            break;
                                        case ((byte) 0x05)://ENQ
                                            sel=newByte;
                                            break;
                                        case ((byte) 0x06)://ACK
                                            sel=newByte;
                                            break;
                                        case ((byte) 0x07)://BEL
                                            sel=newByte;
                                            break;
                                        case ((byte) 0x08)://BS
                                            sel=newByte;
                                            break;
                                        default:
                                            // Only printable ASCII from 32 to 126 is kept. A byte
                                            // outside that range is dropped but still resets the
                                            // selection to 0.
                                            if ((newByte >= 32) && (newByte < 127))
                                                frames[sel].append((char) newByte);
                                            sel=0;
                                    }
                                    break;
                                case 26:
                                    // In mode 26, '#' starts a new frame in the selected buffer
                                    // and CR parses it.
                                    switch (newByte) {
                                        case ((byte) 0x23): // #
                                            frames[sel] = new StringBuffer();
                                            break;
                                        case ((byte) 0x0D):
                                            parseFrame(frames[sel]);
                                            frames[sel] = new StringBuffer();
                                            break;
                                        default:
                                            if ((newByte >= 32) && (newByte < 127))
                                                frames[sel].append((char) newByte);
                                    }
                                    break;
                                default:
                                   // Default framing always collects into buffer 0. CR parses the
                                   // frame in every such mode, ETX only in mode 13, and LF and -1
                                   // are skipped.
                                   switch (newByte) {
                                        case ((byte) 0x02):
                                            // Mode 13 uses STX as the frame start. The case then
                                            // falls through to the break, so STX is never appended
                                            // in any mode.
                                            if (modes[0]==13)
                                                frames[0] = new StringBuffer(); //beginning of data frame
                                        case -1:
                                        case ((byte) 0x0a):
                                            break;
                                        case ((byte) 0x03):
                                             if (modes[0]==13) {
                                                parseFrame(frames[0]);
                                                frames[0] = new StringBuffer();
                                            }
                                            break;
                                        case ((byte) 0x0d):
                                            parseFrame(frames[0]);
                                            frames[0] = new StringBuffer();
                                            break;
                                        // In modes 14 and 15, '#' resets the frame; in every
                                        // default-framed mode it is dropped.
                                        case ((byte) 0x23):
                                             switch (modes[0]){
                                                case 14:
                                                case 15:
                                                    frames[0] = new StringBuffer();
                                                    break;
                                             }
                                            break;
                                        // In modes 8 and 9, 0xFF starts a frame and is kept as its
                                        // first character, which parseFrame checks. Other modes
                                        // drop it.
                                        case 0xFF:
                                             switch (modes[0]){
                                                case 8:
                                                case 9:
                                                    frames[0] = new StringBuffer();
                                                    frames[0].append((char)newByte);
                                                    break;
                                             }
                                            break;
                                        // '<' starts and leads the frame only in mode 21. In the
                                        // other default-framed modes it is dropped rather than
                                        // appended.
                                        case ((byte) 0x3c):
                                             switch (modes[0]){
                                                case 21:
                                                    frames[0] = new StringBuffer();
                                                    frames[0].append((char)newByte);
                                                    break;
                                             }
                                            break;
                                           default:
                                               if ((newByte >= 32) && (newByte < 127))
                                                   frames[0].append((char) newByte);
                                    }
                                   break;
                            }
                            
                            // In mode 0 single status bytes arm and report the pending messages
                            if (modes[0] == 0) {
                                // Mode-0 bytes also passed through the default framing above,
                                // where none of these is appended because each is above 126. A
                                // start byte arms both reports; a later status byte reports only
                                // what is still armed. For example, 0x87, 0x86, 0x86 reports the
                                // status message once and leaves the version armed until 0x83,
                                // 0xE0, 0x82 or 0xF0 arrives.
                                switch (newByte) {
                                    case 0x87:
                                    case 0xC0:
                                        pendingStatus = true;
                                        pendingVersion = true;
                                        break;
                                    case 0x86:
                                    case 0xD0:
                                        if (pendingStatus) {
                                            handleUnflagged(null, formatCurrentDate(), StringPool.decode(8330));
                                            pendingStatus = false;
                                        }
                                        break;
                                    case 0x83:
                                    case 0xE0:
                                        if (pendingVersion) {
                                            routeMessage(formatCurrentDate(), StringPool.decode(8332));
                                            pendingVersion = false;
                                        }
                                        break;
                                    case 0x82:
                                    case 0xF0:
                                        if (pendingStatus) {
                                            handleUnflagged(null, formatCurrentDate(), StringPool.decode(8330));
                                            pendingStatus = false;
                                        }
                                        if (pendingVersion) {
                                            routeMessage(formatCurrentDate(), StringPool.decode(8332));
                                            pendingVersion = false;
                                        }
                                        break;
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A read failure ends the loop; the selector is still saved below.
                        break;
                    }
                }
                // Stores the selector for the next event.
                rxSel=sel;
                break;
        }
    }


    /**
     * Decodes one received frame according to the input mode.
     */

    protected final void parseFrame(StringBuffer aMessage) {
// Each branch checks the frame length and marker characters for the current input mode, then cuts
// out the id, time and code at fixed indexes. Frames that fail the checks are dropped without
// notice.
switch (modes[0]){
    // Mode-0 frames cause no action here; that mode reports from single bytes in serialEvent.
    case 0:
        if (aMessage.length()==1){
        }
        break;
    case 1:
    case 2:
        // A 9-character frame is a type letter followed by eight digits. formatDateTime turns
        // A12345678 into 12:34:56.78, and the letter is passed as the code; the letter stays at
        // index 0 because every insertion lands at index 3 or above.
        if (aMessage.length() == 9) {
            switch (aMessage.charAt(0)) {
                case ('A'):
                    // 'A' is matched against records in full mode and reported without a record
                    // otherwise.
                    if (fullMode){
                        routeMessage(formatDateTime(aMessage), aMessage.substring(0, 1));
                    }else{
                        handleUnflagged(null, formatDateTime(aMessage), aMessage.substring(0, 1));
                    }
                    break;
                case ('B'):
                case ('C'):
                    // 'B' and 'C' are reported as flagged when flagged events are enabled.
                    if (Settings.useFlaggedEvents()){
                        handleFlagged(null, formatDateTime(aMessage), aMessage.substring(0, 1),true);
                    }else{
                        handleUnflagged(null, formatDateTime(aMessage), aMessage.substring(0, 1));
                    }
                    break;
                case ('D'):
                case ('Z'):
                    handleUnflagged(null, formatDateTime(aMessage), aMessage.substring(0, 1));
                    break;
                case ('S'):
                    routeMessage(formatDateTime(aMessage), aMessage.substring(0, 1));
                    break;
                case ('U'):
                    // 'U' goes only to the message pane, as the first ten characters of the
                    // formatted time, for example 12:34:56.7.
                    dispatchMessage(formatStampRange(aMessage));
                    break;
            }
        } else if (aMessage.length() >= 12) {
            switch (aMessage.charAt(0)) {
                case ('g'):
                    // Characters 6 to 8 name a device. Values 2 to 255 select that page and show a
                    // notice.
                    String aDevice = aMessage.substring(6, 9);
                    Integer aNum = controller.getDataSession().toInteger(aDevice);
                    if ((aNum.intValue()>=2)&& (aNum.intValue()<=255) ){
                        window.setSelectedPage(aNum.intValue());
                        JOptionPane.showMessageDialog(frame, StringPool.decode(10013));
                    }
                    break;
                case ('s'):
                    // A 13-character 's' frame shows one notice; other lengths of at least 12 show
                    // another.
                    if (aMessage.length() == 13) {
                        JOptionPane.showMessageDialog(frame, StringPool.decode(10034));
                    } else {
                        JOptionPane.showMessageDialog(frame, StringPool.decode(10067));
                    }
                    break;
            }
        }
        break;
    case 3:
        // Characters 0 to 2 are the id, character 3 the code and 8 to 19 the time. A '.' at index
        // 3 marks a text line, whose characters 8 to 17 go to the message pane.
        if (aMessage.length() >= 20) {
            switch (aMessage.charAt(3)) {
                case ('A'):
                case ('B'):
                    handleEvent(aMessage.substring(0, 3), aMessage.substring(8, 20),
                            aMessage.substring(3, 4));
                    break;
                case ('.'):
                    dispatchMessage(aMessage.substring(8, 18));
                    break;
            }
        }
        break;
case 4:
        // Layout: character 0 is a marker, 1 to 4 the address, 6 and 7 the code and 10 to 21 the
        // time. Frames starting with m, c or d are skipped.
        if (aMessage.length() >= 22) {
           if ((aMessage.charAt(0) == 'm')||(aMessage.charAt(0) == 'c')||(aMessage.charAt(0) == 'd')) {
                break;
            }
            // Query frames with code digit 0 or 2 are matched only in full mode. When queries are
            // ignored, a '?' frame falls to the code check below like any other frame.
            if ((aMessage.charAt(0) == '?') && !Settings.isQueryIgnored()) {
                if (fullMode){
                    switch (aMessage.charAt(7)) {
                        case ('0'):
                            routeMessage(aMessage.substring(10, 22), aMessage.substring(6, 8));
                            break;
                        case ('2'):
                            routeMessage(aMessage.substring(10, 22), aMessage.substring(6, 8));
                            break;
                    }
                }
            }
            else if ((aMessage.charAt(6) == 'C') || (aMessage.charAt(6) == 'c')) {
                // Digit 0 is an entry and 1 an event. Digit 2 is an entry only in full mode. 3 and
                // 4 are flagged values when flagged events are enabled, and any other digit is an
                // event.
                switch (aMessage.charAt(7)) {
                    case ('0'):
                        if (Settings.isAddressIgnored()){
                            routeMessage(aMessage.substring(10, 22), aMessage.substring(6, 8));
                        }else{
                            handleEntry(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
                        }
                        break;
                    case ('1'):
                        if (Settings.isAddressIgnored()){
                            handleUnflagged(null, aMessage.substring(10, 22), aMessage.substring(6, 8));
                        }else{
                            handleEvent(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
                        }
                        break;
                    case ('2'):
                        if (fullMode){
                        if (Settings.isAddressIgnored()){
                            routeMessage(aMessage.substring(10, 22), aMessage.substring(6, 8));
                        }else{
                            handleEntry(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
                        }
                        }else{
                        if (Settings.isAddressIgnored()){
                            handleUnflagged(null, aMessage.substring(10, 22), aMessage.substring(6, 8));
                        }else{
                            handleEvent(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
                        }
                        }
                        break;
                    case ('3'):
                    case ('4'):
                        if (Settings.useFlaggedEvents()){
                            if (Settings.isAddressIgnored()){
                                handleFlagged(null, aMessage.substring(10, 22), aMessage.substring(6, 8),true);
                            }else{
                                handleValue(aMessage.substring(1, 5), aMessage.substring(10, 22),
                                aMessage.substring(6, 8),true);
                            }
                        }else{
                            if (Settings.isAddressIgnored()){
                                handleUnflagged(null, aMessage.substring(10, 22), aMessage.substring(6, 8));
                            }else{
                                handleEvent(aMessage.substring(1, 5), aMessage.substring(10, 22),
                                aMessage.substring(6, 8));
                            }
                        }
                        break;
                    default:
                        if (Settings.isAddressIgnored()){
                            handleUnflagged(null, aMessage.substring(10, 22), aMessage.substring(6, 8));
                        }else{
                            handleEvent(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
                        }
                }
            }
        }
        break;
case 5:
        // Needs a space at index 4 and ZZ at indexes 5 and 6. The time runs from index 9 to the
        // frame's end but no further than 21, so a 19-character frame gives 10 characters of time.
        if (aMessage.length() >= 19) {
            switch (aMessage.charAt(4)) {
                case (' '):
                    if ((aMessage.charAt(5) == 'Z') && (aMessage.charAt(6) == 'Z')) {
                        int intEnding = aMessage.length();
                        if (intEnding > 21){
                            intEnding = 21;
                        }
                        handleEvent(aMessage.substring(0, 4), aMessage.substring(9, intEnding),
                                aMessage.substring(5, 7));
                    }
                    break;
            }
        }
        break;
case 6:
        // K00 is matched by time and K09 is ignored. Any other K0x and every K1x are reported
        // without a record. The code is characters 5 to 7 and the time 9 to 20.
        if ((aMessage.length() >= 21) && (aMessage.charAt(5) == 'K')) {
            switch (aMessage.charAt(6)) {
                case ('0'):
                    if (aMessage.charAt(7) == '0') {
                        routeMessage(aMessage.substring(9, 21), aMessage.substring(5, 8));
                    } else if (aMessage.charAt(7) == '9') {
                    } else {
                        handleUnflagged(null, aMessage.substring(9, 21), aMessage.substring(5, 8));
                    }
                    break;
                case ('1'):
                    handleUnflagged(null, aMessage.substring(9, 21), aMessage.substring(5, 8));
                    break;
            }
        }
        break;
case 7:
        // C1 and C2 are entries, and C4 and C8 are events. The id is characters 0 to 3.
        if ((aMessage.length() >= 21) && (aMessage.charAt(6) == 'C')) {
            switch (aMessage.charAt(7)) {
                case ('1'):
                case ('2'):
                    handleEntry(aMessage.substring(0, 4), aMessage.substring(9, 21),
                    aMessage.substring(6, 8));
                    break;
                case ('4'):
                case ('8'):
                    handleEvent(aMessage.substring(0, 4), aMessage.substring(9, 21),
                            aMessage.substring(6, 8));
                    break;
            }
        }
        break;
case 8:
case 9:
        // formatTail inserts separators from character 5 onward. The id and code are read before
        // and after that call, which works because every insertion lands at index 7 or above. For
        // example, digits 1234567 at 5 to 11 become 12:34:56.7.
        if ((aMessage.length() >= 12) && (aMessage.charAt(0) == (char) 0xFF)) {
            switch (aMessage.charAt(4)) {
                case ('1'):
                    handleEntry(aMessage.substring(1, 4),
                            formatTail(aMessage),
                            aMessage.substring(4, 5));
                    break;
                case ('2'):
                    handleEvent(aMessage.substring(1, 4),
                            formatTail(aMessage),
                            aMessage.substring(4, 5));
                    break;
            }
        }
        break;
case 10:
        // Exactly 30 characters starting with 0x54. The id is 7 to 10, the code is character 13
        // and the time 15 to 26.
        if ((aMessage.length() == 30) && (aMessage.charAt(0) == (char) 0x54)) {
            switch (aMessage.charAt(13)) {
                case ('1'):
                    handleEntry(aMessage.substring(7, 11), aMessage.substring(15, 27),
                            aMessage.substring(13, 14));
                    break;
                case ('2'):
                    handleEvent(aMessage.substring(7, 11), aMessage.substring(15, 27),
                            aMessage.substring(13, 14));
                    break;
            }
        }
        break;
case 11:
        // At least 28 characters. The code is characters 13 and 14, but only index 14 decides: '1'
        // means an entry and anything else an event.
        if ((aMessage.length() >= 28) && (aMessage.charAt(0) == (char) 0x54)) {
            switch (aMessage.charAt(14)) {
                case ('1'):
                    handleEntry(aMessage.substring(3, 7), aMessage.substring(16, 28),
                            aMessage.substring(13, 15));
                    break;
                default:
                    handleEvent(aMessage.substring(3, 7), aMessage.substring(16, 28),
                            aMessage.substring(13, 15));
            }
        }
        break;
case 12:
        // Same layout as mode 10, except that codes 2 to 4 are all events.
        if ((aMessage.length() == 30) && (aMessage.charAt(0) == (char) 0x54)) {
            switch (aMessage.charAt(13)) {
                case ('1'):
                    handleEntry(aMessage.substring(7, 11), aMessage.substring(15, 27),
                            aMessage.substring(13, 14));
                    break;
                case ('2'):
                case ('3'):
                case ('4'):
                    handleEvent(aMessage.substring(7, 11), aMessage.substring(15, 27),
                            aMessage.substring(13, 14));
                    break;
            }
        }
        break;
case 13:
        // The code is characters 0 to 2, the id 4 to 7 and the time 9 to 19. serialEvent frames
        // these with STX and ETX.
        if (aMessage.length() >= 20) {
            switch (aMessage.charAt(0)) {
                case ('M'):
                case ('S'):
                     handleEntry(aMessage.substring(4, 8), aMessage.substring(9, 20),
                             aMessage.substring(0, 3));
                     break;
                case ('Z'):
                     handleEvent(aMessage.substring(4, 8), aMessage.substring(9, 20),
                             aMessage.substring(0, 3));
                     break;
            }
        }
        break;
case 14:
case 15:
        // The end of the time depends on length: below 17 characters it ends at 15, at 17 at 16,
        // and at 18 or more at 17. The trailing code letter sits at that end index; for example,
        // an 18-character frame reads time 5 to 16 and its code letter at 17.
        if (aMessage.length() >= 15) {
            int intEnding = 15;
            int intCode = 16;
            if (aMessage.length() >= 18) {
                intEnding = 17;
                intCode = 18;
            } else if (aMessage.length() >= 17) {
                intEnding = 16;
                intCode = 17;
            }
            switch (aMessage.charAt(0)) {
                case ('S'):
                    // The trailing letter is used only when the frame reaches intCode. A
                    // 15-character S frame has intCode 16, so it always becomes an entry with time
                    // 5 to 14.
                    if ((aMessage.length() >= intCode) && (aMessage.charAt(intEnding) == 'N')) {
                        handleEvent(aMessage.substring(1, 5),
                                aMessage.substring(intEnding, intCode).toLowerCase(),
                                aMessage.substring(0, 1));
                    } else {
                        handleEntry(aMessage.substring(1, 5), aMessage.substring(5, intEnding),
                                aMessage.substring(0, 1));
                    }
                    break;
                case ('Z'):
                case ('D'):
                case ('C'):
                case ('B'):
                case ('A'):
                    // A trailing A reports only the lower-cased letter. A trailing D reports the
                    // time and then the letter as two events. Anything else reports the time only.
                    if ((aMessage.length() >= intCode) && (aMessage.charAt(intEnding) == 'A')) {
                        handleEvent(aMessage.substring(1, 5),
                                aMessage.substring(intEnding, intCode).toLowerCase(),
                                aMessage.substring(0, 1));
                    } else if ((aMessage.length() >= intCode) && (aMessage.charAt(intEnding) == 'D')) {
                        handleEvent(aMessage.substring(1, 5), aMessage.substring(5, intEnding),
                                aMessage.substring(0, 1));
                        handleEvent(aMessage.substring(1, 5),
                                aMessage.substring(intEnding, intCode).toLowerCase(),
                                aMessage.substring(0, 1));
                    } else {
                        handleEvent(aMessage.substring(1, 5), aMessage.substring(5, intEnding),
                                aMessage.substring(0, 1));
                    }
                    break;
                case ('T'):
                    // 'T' frames send characters 5 to 14 to the message pane.
                    dispatchMessage(aMessage.substring(5, 15));
                    break;
            }
        }
        break;
case 16:
        if (aMessage.length() >= 22) {
            // A '.' at index 3 marks a text line. Otherwise a pool code at 5 to 7 is matched by
            // time, a space at index 3 is ignored, and anything else is reported without a record.
            if (aMessage.charAt(3) == '.') {
                dispatchMessage(aMessage.substring(8, 18));
            } else {
                if (aMessage.substring(5, 8).equals(StringPool.decode(10103))) {
                     routeMessage(aMessage.substring(8, 20), aMessage.substring(3, 4));
                 } else if (aMessage.charAt(3) == ' ') {
                 } else {
                     handleUnflagged(null, aMessage.substring(8, 20), aMessage.substring(3, 4));
                }
            }
        }
        break;
case 17:
        // Two checks on index 3 that exclude each other. A space with LZ at 4 and 5 gives an event
        // whose time runs from 7 to at most 19. C, D or '.' need at least 20 characters.
        if (aMessage.length() >= 15) {
            switch (aMessage.charAt(3)) {
                case (' '):
                    if ((aMessage.charAt(4) == 'L') && (aMessage.charAt(5) == 'Z')) {
                        int intEnding = aMessage.length();
                        if (intEnding > 19){
                            intEnding = 19;
                        }
                        handleEvent(aMessage.substring(0, 3), aMessage.substring(7, intEnding),
                                    aMessage.substring(4, 6));
                    }
            }
        }
        if (aMessage.length() >= 20) {
            switch (aMessage.charAt(3)) {
                case ('C'):
                case ('D'):
                    handleEvent(aMessage.substring(0, 3), aMessage.substring(8, 20),
                                aMessage.substring(3, 4));
                    break;
                case ('.'):
                    dispatchMessage(aMessage.substring(8, 18));
            }
        }
        break;
case 18:
        if (aMessage.length() >= 22) {
            // Only RT codes at indexes 6 and 7 are reported.
            if ( aMessage.charAt(6) == 'R' && aMessage.charAt(7) == 'T' ){
                handleEvent(aMessage.substring(1, 5), aMessage.substring(10, 22),
                            aMessage.substring(6, 8));
            }
        }
        break;
case 19:
        if (aMessage.length() >= 21) {
            // A space, R or N at index 7 is reported without a record, with the code at 5 to 7 and
            // the time at 9 to 20.
            if ( aMessage.charAt(7) == ' ' || aMessage.charAt(7) == 'R' || aMessage.charAt(7) == 'N' ){
                handleUnflagged(null, aMessage.substring(9, 21),aMessage.substring(5, 8));
            }
        }
        break;
case 20:
        if (aMessage.length() >= 22) {
            // A '.' at index 3 marks a text line and a space there an event; other frames are
            // dropped.
            if (aMessage.charAt(3) == '.') {
                dispatchMessage(aMessage.substring(8, 18));
            } else {
                if (aMessage.charAt(3)==' '){
                    handleEvent(aMessage.substring(0, 3), aMessage.substring(8, 20),aMessage.substring(3, 4));
                }
            }
        }
        break;
case 21:
        // Needs 38 characters and a pool marker as the first character. The protocol is characters
        // 1 to 3, or just character 1 when it matches a second pool code. The device is 5 to 10,
        // and the time is 12 to 23 passed through formatTime.
        if (aMessage.length() >= 38) {
            if (aMessage.substring(0,1).equals(StringPool.decode(8812))){
                if (aMessage.substring(1, 4).equals(StringPool.decode(10107))
                        || aMessage.substring(1, 2).equals(StringPool.decode(10111))) {
                    String aProt=aMessage.substring(1, 4);
                    String aMsg=formatTime(aMessage.substring(12, 24)).toString();
                    String aDevice=aMessage.substring(5, 11);
                    Integer aNum = controller.getDataSession().toInteger(aDevice);
                    // Device numbers must be positive and not 255. The first pool code gives an
                    // entry, and every other accepted frame an event.
                    if ((aNum.intValue()>0)&& (aNum.intValue()!=255) ){
                        if (aMessage.substring(1, 4).equals(StringPool.decode(10107))) {
                            handleEntry(aDevice, aMsg, aProt);
                        }else{
                            handleEvent(aDevice, aMsg, aProt);
                        }
                    }

                }
            }
        }
        // Every mode-21 frame, valid or not, is answered with sendReset.
        sendReset();
        break;
case 22:
        if (aMessage.length() >= 29) {
            // split takes its separator as a regular expression. A first field starting with P
            // shifts every later field index by one; with that shift, the address comes from field
            // 2 and the type from field 4.
            String[] aParts = aMessage.toString().split(StringPool.decode(10113));
            int aShift=0;
            if ((aParts[0].length()>=1)&&(aParts[0].charAt(0) == 'P')){
                aShift=1;
            }
            if (aParts.length >= 4+aShift) {
                String aAress = aParts[1+aShift];
                String aType = aParts[3+aShift];
                String aVal = new String();
                // The value joins fields 9 and 10 with a pool string, and stays empty when there
                // are fewer fields.
                if (aParts.length >= 11+aShift) {
                    aVal = aParts[9+aShift] + StringPool.decode(2260) + aParts[10+aShift];
                }
                // handleOutput passes the type in the time position and the value in the code
                // position.
                handleOutput(aAress, aType, aVal);
            }
        }else if (aMessage.length() >= 19) {
            // Shorter frames of 19 to 28 characters only show a notice, and only when they split
            // into exactly three given pool fields.
            String[] aParts = aMessage.toString().split(StringPool.decode(10113));
            if ((aParts.length == 3)&&(aParts[0].equals(StringPool.decode(10115)))
                    &&(aParts[1].equals(StringPool.decode(9486)))
                    &&(aParts[2].equals(StringPool.decode(2460))) ){
                JOptionPane.showMessageDialog(frame, StringPool.decode(10131));
            }
        }
        break;
case 23:
        if (aMessage.length() >= 19) {
            // A first letter from A to G selects slot 0 to 6.
            switch (aMessage.charAt(0)) {
                case ('A'):
                    window.setSlotFromText(aMessage, 0);
                    break;
                case ('B'):
                    window.setSlotFromText(aMessage, 1);
                    break;
                case ('C'):
                    window.setSlotFromText(aMessage, 2);
                    break;
                case ('D'):
                    window.setSlotFromText(aMessage, 3);
                    break;
                case ('E'):
                    window.setSlotFromText(aMessage, 4);
                    break;
                case ('F'):
                    window.setSlotFromText(aMessage, 5);
                    break;
                case ('G'):
                    window.setSlotFromText(aMessage, 6);
                    break;
            }
        }
        break;
case 24:
        if (aMessage.length() >= 9) {
            // The second character, 1 to 7, selects the line number.
            switch (aMessage.charAt(1)) {
                case ('1'):
                    window.showLineStatus(aMessage, 1);
                    break;
                case ('2'):
                    window.showLineStatus(aMessage, 2);
                    break;
                case ('3'):
                    window.showLineStatus(aMessage, 3);
                    break;
                case ('4'):
                    window.showLineStatus(aMessage, 4);
                    break;
                case ('5'):
                    window.showLineStatus(aMessage, 5);
                    break;
                case ('6'):
                    window.showLineStatus(aMessage, 6);
                    break;
                case ('7'):
                    window.showLineStatus(aMessage, 7);
                    break;
            }
        }
        break;
case 25:
        if (aMessage.length() >= 8) {
            // Frames starting with W or SO go to the fixed status indexes 5 and 6 and stop there.
            // Other frames use character 2, from 1 to 5, as index 0 to 4.
            if (aMessage.charAt(0) == 'W') {
                 window.showPanelStatus(aMessage, 5);
                 break;
            }
            if (aMessage.charAt(0) == 'S'
                    && aMessage.charAt(1) == 'O') {
                 window.showPanelStatus(aMessage, 6);
                 break;
            }
            switch (aMessage.charAt(2)) {
                case ('1'):
                    window.showPanelStatus(aMessage, 0);
                    break;
                case ('2'):
                    window.showPanelStatus(aMessage, 1);
                    break;
                case ('3'):
                    window.showPanelStatus(aMessage, 2);
                    break;
                case ('4'):
                    window.showPanelStatus(aMessage, 3);
                    break;
                case ('5'):
                    window.showPanelStatus(aMessage, 4);
                    break;
            }
        }
        break;
case 26:
        // Any frame of at least five characters is shown as it is.
        if (aMessage.length() >= 5) {
            window.showFrameText(aMessage);
        }
        break;
}

    }

    /**
     * Parses the trimmed id. A non-number or zero falls back to record matching by time; otherwise
     * the number is printed with both trailing flags false.
     */
    private void handleEntry(String aStr, String aTime, String aProt) {
        Integer aNum = new Integer(0);
        try {
             aNum = new Integer(aStr.trim());
        } catch (NumberFormatException ex) {
        }
        if (aNum.intValue() == 0 ){
            routeMessage(aTime, aProt);
        } else {
            window.printAction(aNum, aTime, aProt, false,false);
        }
    }

    /**
     * Without a data session, nothing is reported at all.
     */
    private void routeMessage(String aTime, String aProt) {
        if (controller.getDataSession() != null) {
            matchRecords(controller.getDataSession().getRecords(), aTime, aProt);
        }
    }

    private void handleEvent(String aStr, String aTime, String aProt) {
        handleValue(aStr, aTime, aProt, false);
    }

    private void handleUnflagged(JTable aTable, String aTime, String aProt) {
        handleFlagged(aTable, aTime, aProt, false);
    }

    /**
     * Parses like handleEntry, but an id of zero or a non-number is printed with no number instead
     * of being matched. aVal is passed through as the last flag.
     */
    private void handleValue(String aStr, String aTime, String aProt, boolean aVal) {
        Integer aNum = new Integer(0);
        try {
            aNum = new Integer(aStr.trim());
        } catch (NumberFormatException ex) {
        }
        if (aNum.intValue() == 0) {
            window.printAction(null, aTime, aProt,true,aVal);
        } else {
            window.printAction(aNum,aTime, aProt,true,aVal);
        }
    }

    /**
     * The address string is printed without parsing.
     */
    private void handleOutput(String aStr, String aTime, String aProt) {
        window.printAction(aStr, aTime, aProt,true,false);
    }

    /**
     * aTable is not read; the event is printed without a number.
     */
    private void handleFlagged(JTable aTable, String aTime, String aProt, boolean aVal) {
        window.printAction(null, aTime, aProt,true,aVal);
    }

    public final void sendReset() {
        // Two control bytes, written without CR LF. A missing output or a write error is
        // swallowed.
        byte[] aCmd = {(byte) 0x1b, (byte) 0x11};
        try {
            outputs[0].write(aCmd);
        } catch (Exception ex) {
        }
    }

    private StringBuffer formatTime(String aTime) {
        // Replaces the characters at index 5 and index 8 with two pool strings; the second
        // replacement is applied to the already changed buffer.
        return new StringBuffer(aTime).replace(5, 6, StringPool.decode(4127)).replace(8, 9, StringPool.decode(8397));
    }

    /**
     * Inserts from right to left so earlier positions are not shifted. For example, A12345678
     * becomes A12:34:56.78, and 12:34:56.78 is returned. The caller's buffer is changed in place.
     */
    private String formatDateTime(StringBuffer aMessage) {
        aMessage.insert(7, '.');
        aMessage.insert(5, ':');
        aMessage.insert(3, ':');
        return aMessage.substring(1);
    }

    private String formatStampRange(StringBuffer aMessage) {
        aMessage.insert(7, '.');
        aMessage.insert(5, ':');
        aMessage.insert(3, ':');
        // Makes the same insertions but returns only ten characters, for example 12:34:56.7.
        return aMessage.substring(1, 11);
    }

    /**
     * Inserts at 11, 9 and 7, then drops the first five characters. For example, digits 1234567 at
     * 5 to 11 give 12:34:56.7.
     */
    private String formatTail(StringBuffer aMessage) {
        aMessage.insert(11, '.');
        aMessage.insert(9, ':');
        aMessage.insert(7, ':');
        return aMessage.substring(5);
    }

    private String formatCurrentDate() {
        DateUtil today = new DateUtil();
        // Formats the current time with a pool pattern and keeps the first 11 characters.
        return today.formatNow(StringPool.decode(2462)).substring(0, 11);
    }

    public final void sendDate() {
        DateUtil d = new DateUtil();
        byte[] aMsg = d.currentDateString().getBytes();
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};
        try {
            // The date line is the letter written as one byte, then the date text, then CR LF.
            outputs[0].write((byte) 0x54); //T
            outputs[0].write(aMsg);
            outputs[0].write(aCR);
        } catch (Exception ex) {
        }
    }

    public final void sendStatusRequest(){
        byte[] aMsg =  StringPool.decode(11220).getBytes();
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};
        try {
            outputs[0].write(aMsg);
            outputs[0].write(aCR);
        } catch (Exception ex) {
        }
    }

    public final void sendVersionRequest(){
        byte[] aMsg =  StringPool.decode(11208).getBytes();
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};
        try {
            outputs[0].write(aMsg);
            outputs[0].write(aCR);
        } catch (Exception ex) {
        }
    }

    public final void sendHeartbeat(){
        byte[] aMsg =  StringPool.decode(11238).getBytes();
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};
        try {
            outputs[0].write(aMsg);
            outputs[0].write(aCR);
        } catch (Exception ex) {
        }
    }

    public final void sendLevel(int aLevel){
        // Builds a prefix, the level padded to three places with a pool string, a pool separator
        // and the same padded level again. For example, 42 gets one pad, 7 gets two and 150 gets
        // none.
        String aTmp = StringPool.decode(11231);
        StringBuffer aMsg=new StringBuffer(aTmp);
        if (aLevel<100){aMsg.append(StringPool.decode(2460));}
        if (aLevel<10){aMsg.append(StringPool.decode(2460));}
        aMsg.append(aLevel);
        aMsg.append(StringPool.decode(4127));
        if (aLevel<100){aMsg.append(StringPool.decode(2460));}
        if (aLevel<10){aMsg.append(StringPool.decode(2460));}
        aMsg.append(aLevel);
        byte[] aCmd=aMsg.toString().getBytes();
        byte[] aCR = {(byte) 0x0D, (byte) 0x0A};
        try {
            outputs[0].write(aCmd);
            outputs[0].write(aCR);
        } catch (Exception ex) {
        }
    }

    public final void sendAll(Vector aList){
        // Writes each byte array in the list to role 1 in order. The first failure, such as an
        // element that is not a byte array, stops the rest without notice.
        if (aList==null) { return;}
        int aPort=1;
        try {
            byte[] aByteArray;
            StringBuffer aMsg = new StringBuffer();
            for (int i = 0; i < aList.size() ; i++) {
                aByteArray = (byte[]) aList.elementAt(i);
                // While role 1 has no output, elements are skipped, but the loop still walks the
                // whole list.
                if (outputs[aPort] != null) {
                    outputs[aPort].write(aByteArray);
                    if (i==aList.size()-1){
                    }
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Works like sendAll for role 2, returning at once when that output is closed.
     */
    protected final void sendToPort2(Vector aList){
        if (aList==null) { return;}
        if (outputs[2]==null) { return;}
        int aPort=2;
        try {
            byte[] aByteArray;
            for (int i = 0; i < aList.size() ; i++) {
                aByteArray = (byte[]) aList.elementAt(i);
                if (outputs[aPort] != null) {
                    outputs[aPort].write(aByteArray);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Marks and reports the records that match the given time;
     * reports the event without a record when none matches.
     */
    private void matchRecords(Vector aSet, String aTime, String aProt) {
        boolean aMatched=false;
        Record aRec;
        Vector<Record> aSubSet;
        // Records are searched only when the mode index is 2; in any other mode the event is
        // always reported without a record.
        if (Settings.getModeIndex()==2){
            aSubSet = null;
DateUtil dLocal = new DateUtil();
            // Works on the first group returned by groupByPair with the arguments 0 and 5.
            aSubSet=(Vector<Record>) new GroupBuilder().groupByPair(aSet, 0, 5).elementAt(0);
        for (int i = 0; i < aSubSet.size(); i++) {
            aRec = aSubSet.elementAt(i);
            // Skips records that fail isEligible, already have a match time, lack an expected time
            // or fall outside the window checked by isWithinSeconds. It also skips records whose
            // game name equals a pool string.
            if ((!isEligible(aRec,aProt))
                        || (aRec.getMatchTime().length() != 0)
                        || (aRec.getExpectedTime().length()==0)
                        || !(dLocal.isWithinSeconds(aRec.getExpectedTime(), aTime))
                        || controller.getDataSession().getGame(aRec).getNameA().equals(StringPool.decode(8334))) {
                    continue;
                }
                // Every remaining record is marked and printed, so one event can match several
                // records.
                aMatched = true;
                    aRec.markMatched(aTime);
                    window.printAction(aRec.getNumber(), aTime, aProt,false,false);
            }
        }
        // Makes a single unmatched report when no record matched.
        if (!aMatched){
            window.printAction(null, aTime, aProt,false,false);
        }
    }
/**
 * Checks the record number and, in full mode, its parity against the message code.
 */
    private boolean isEligible(Record aRec,String aProt){
        // Numbers of zero or below never match.
        if (aRec.getNumber().intValue() <= 0) {
            return false;
        }
        // In full mode, a code ending in the first pool string accepts only odd numbers, and one
        // ending in the second only even numbers. Two exact codes add the same odd and even rules;
        // for example, number 7 passes an odd rule since 7 % 2 is 1. The first exact code is the
        // one mode 0 sends through routeMessage.
        if (fullMode){
            if (aProt.endsWith(StringPool.decode(2460))) {
                if (aRec.getNumber().intValue() % 2 == 0){
                    return false;
                }
            }
            if (aProt.endsWith(StringPool.decode(2549))) {
                if (aRec.getNumber().intValue() % 2 != 0) {
                    return false;
                }
            }
            if (aProt.equals(StringPool.decode(8332))) {
                if (aRec.getNumber().intValue() % 2 == 0) {
                    return false;
                }
            }
            if (aProt.equals(StringPool.decode(8346))) {
                if (aRec.getNumber().intValue() % 2 != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    
}
