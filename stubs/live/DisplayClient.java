/*
 * Stand-in for the live display program on a second PC ("Live-Anzeige über zweiten PC") that
 * app.data.BroadcastServer serves: it connects to 127.0.0.1 (port 4444 or the first argument)
 * and prints each object the server sends, rows (Object[]) as lists.
 */
package live;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.Arrays;

public class DisplayClient {
	private final Socket socket;
	private final ObjectInputStream in;

	public DisplayClient(int port) throws IOException {
		socket = new Socket("127.0.0.1", port);
		in = new ObjectInputStream(socket.getInputStream());
	}

	/** the next object the server sent */
	public Object readObject() throws IOException, ClassNotFoundException {
		return in.readObject();
	}

	public void close() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		DisplayClient client = new DisplayClient(args.length > 0 ? Integer.parseInt(args[0]) : 4444);
		System.out.println("connected to 127.0.0.1");
		while (true) {
			Object o = client.readObject();
			System.out.println(o instanceof Object[] ? Arrays.toString((Object[]) o) : String.valueOf(o));
		}
	}
}
