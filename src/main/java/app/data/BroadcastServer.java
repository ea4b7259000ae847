/*
 * Runs a TCP server that pushes serialized data to every connected client. The constructor starts
 * a separate thread that runs run(). That thread opens the server socket, then accepts clients in
 * a loop and keeps each client's socket and ObjectOutputStream in two parallel vectors. send()
 * checks that the server is still open, picks one of three GlobalState vectors by ID and hands it
 * to broadcast(), which writes it to each client. shutdown() closes every client stream and socket
 * and then the server socket, which ends the accept loop.
 */
package app.data;

import app.strings.StringPool;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class BroadcastServer extends Thread
{
    /**
     * Null until run() binds it, and set back to null by shutdown(); isStopped() reads this field
     * to decide whether send() may go ahead.
     */
    private ServerSocket serverSocket;
    private Thread acceptThread = null;
    private JFrame frame;

    /**
     * sockets and streams are parallel lists: entry i of streams writes to the client at entry i
     * of sockets. run() appends to both together and broadcast() removes from both together, so
     * their indices must stay aligned.
     */
    private Vector sockets = new Vector();
    private Vector streams = new Vector();

    public BroadcastServer(JFrame inFrame)
    {
        frame = inFrame;
        // Starts a new thread running this object's run(), so clients can connect as soon as the
        // server is constructed; the BroadcastServer thread itself is never started.
        if (acceptThread == null)
        {
            acceptThread = new Thread(this);
            acceptThread.start();
        }
    }

    public final void run()
    {
        try
        {
            // The port is fixed. If binding fails, run() shows an error dialog and returns with
            // serverSocket still null, so isStopped() reports stopped and send() refuses to
            // broadcast.
            serverSocket = new ServerSocket(4444);
        }
        catch (IOException e)
        {
            JOptionPane.showMessageDialog(frame,
                StringPool.decode(4612));
            return;
        }

        JOptionPane.showMessageDialog(frame,
            StringPool.decode(4668));

        boolean stopped = false;
        while (stopped == false)
        {
            try
            {
                // accept() blocks until a client connects. When shutdown() closes serverSocket,
                // the blocked call throws IOException, and the catch below ends the thread.
                Socket client = serverSocket.accept();

                // One ObjectOutputStream is created per client and reused for every later write.
                // Its constructor writes the stream header, so the client's reader stays in step
                // with later objects only if the same stream is kept.
                ObjectOutputStream in =
                    new ObjectOutputStream(client.getOutputStream());

                sockets.addElement(client);
                streams.addElement(in);
            }
            catch (IOException e)
            {
                // accepting ends when the server socket fails or is closed
                return;
            }
        }

        JOptionPane.showMessageDialog(frame,
            StringPool.decode(4716));
    }

    /**
     * Writes data to each registered client. When isVectorA is true, each element is sent as its
     * own object. When it is false, the message is either a prefixed header string or the whole
     * vector as one object. Null entries in either list are skipped.
     */
    private void broadcast(Vector data, boolean isVectorA, String header)
    {
        Socket temp = null;
        ObjectOutputStream tempOut = null;

        for (int i = 0; i < sockets.size(); i++)
        {
            temp = (Socket) sockets.elementAt(i);
            tempOut = (ObjectOutputStream) streams.elementAt(i);

            if (temp == null || tempOut == null) { continue; }

            try
            {
                if (data != null)
                {
                    if (isVectorA)
                    {
                        for (int k = 0; k < data.size(); k++)
                        {
                            // The table is not sent as an array: each row is converted to strings
                            // and written separately, and a fixed marker string follows the last
                            // row so the receiver can tell where the table ends.
                            if (k == 9) // element 9 holds a table of rows
                            {
                                Object[][] summaryData = (Object[][]) data.elementAt(k);
                                for (int m = 0; m < summaryData.length; m++)
                                {
                                    tempOut.writeObject(stringifyRow(summaryData[m]));
                                }
                                tempOut.writeObject(StringPool.decode(4595));
                            }
                            else
                            {
                                tempOut.writeObject(data.elementAt(k));
                            }
                        }

                        // A second marker follows the last element, closing the whole vector-A
                        // message.
                        tempOut.writeObject(StringPool.decode(4603));
                    }
                    else
                    {
                        // With a header, only the prefix plus the header text is sent and the
                        // vector itself is not. Without a header, the entire vector goes out as
                        // one serialized object.
                        if (header != null)
                        {
                            tempOut.writeObject(StringPool.decode(4608) + header);
                        }
                        else
                        {
                            tempOut.writeObject(data);
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // A client whose write fails is dropped from both lists at the same index, so
                // later broadcasts no longer write to it.
                tempOut = null;
                temp = null;

                // TODO: be sure socket streams are removed and closed...
                if (sockets.size() > i && sockets.elementAt(i) != null) { sockets.removeElementAt(i); }
                if (streams.size() > i && streams.elementAt(i) != null) { streams.removeElementAt(i); }
            }
        }
    }

   /**
    * Maps each cell to a String: Strings are kept, and Integer, BigDecimal and Boolean cells
    * become their toString(). Any other type, or null, leaves the cell null. For example, {"A", 3,
    * 1.50, true, someDate} becomes {"A", "3", "1.50", "true", null}.
    */
   private Object[] stringifyRow(Object[] inputRow)
   {
      Object[] outputRow = new Object[inputRow.length];

      for (int i = 0; i < inputRow.length; i++)
      {
         if (inputRow[i] instanceof String)
         {
            outputRow[i] = inputRow[i];
         }
         else if (inputRow[i] instanceof Integer)
         {
            outputRow[i] = inputRow[i].toString();
         }
         else if (inputRow[i] instanceof BigDecimal)
         {
            outputRow[i] = inputRow[i].toString();
         }
         else if (inputRow[i] instanceof Boolean)
         {
            outputRow[i] = inputRow[i].toString();
         }
      }

      return outputRow;
   }

    // TODO: this might go in a separate thread
    public final void send(boolean suppressDialog, int selectedID)
    {
        try
        {
            if (isStopped())
            {
                if (suppressDialog == false)
                {
                    JOptionPane.showMessageDialog(frame,
                        StringPool.decode(4479));
                }
                return;
            }
        }
        catch (Exception e) { }

        try
        {
            // ID 0 sends vector A in its element-by-element form, ID 1 sends vector B's header,
            // and ID 2 sends vector C whole. Any other ID, or a null vector, sends nothing.
            if (selectedID == 0)
            {
                if (GlobalState.getVectorA() != null) { broadcast(GlobalState.getVectorA(), true, null); }
            }
            else if (selectedID == 1)
            {
                if (GlobalState.getVectorB() != null)
                {
                    // Element 0 of vector B is cast to String. Any other type throws here, and the
                    // catch below then shuts the server down.
                    String header = (String) GlobalState.getVectorB().elementAt(0);
                    broadcast(GlobalState.getVectorB(), false, header);
                }
            }
            else if (selectedID == 2)
            {
                if (GlobalState.getVectorC() != null)
                {
                    broadcast(GlobalState.getVectorC(), false, null);
                }
            }
        }
        catch (Exception e1)
        {
            // Any failure while broadcasting shows an error dialog, turns the music flag off and
            // shuts the server down without a second dialog.
            JOptionPane.showMessageDialog(frame,
                StringPool.decode(4509));
            GlobalState.setMusicOn(false);
            this.shutdown(false);
        }
    }

    public final void shutdown(boolean showDialog)
    {
        Socket temp = null;
        ObjectOutputStream tempOut = null;

        // Each stream is closed before its socket, and errors are ignored so that every client
        // gets a close attempt.
        for (int i = 0; i < sockets.size(); i++)
        {
            temp = (Socket) sockets.elementAt(i);
            tempOut = (ObjectOutputStream) streams.elementAt(i);

            try
            {
                if (tempOut != null) { tempOut.close(); }
                if (temp != null) { temp.close(); }
            }
            catch (Exception e) { }

            temp = null;
            tempOut = null;
        }
        try
        {
            // Closing the server socket makes the blocked accept() in run() throw. Setting the
            // field to null makes isStopped() true, so later send() calls return early.
            if (serverSocket != null) { serverSocket.close(); }
        }
        catch (IOException e) { }
        serverSocket = null;
        acceptThread = null; // run() method should stop as a result of no socket
        if (showDialog)
        {
            JOptionPane.showMessageDialog(frame,
                 StringPool.decode(4552));
        }
    }

    /**
     * Reports stopped when the server socket was never opened, was cleared by shutdown(), or has
     * been closed.
     */
    private boolean isStopped()
    {
        if (serverSocket == null) { return true; }
        if (serverSocket.isClosed()) { return true; }
        return false;
    }
}
