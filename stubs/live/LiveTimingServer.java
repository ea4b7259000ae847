/*
 * Stand-in for the live timing service (FIS live timing) that TableEditorController.sendRequest
 * posts to: an HTTP server on 127.0.0.1 (port 8080, the first argument, or 0 for a free one) that
 * accepts each POST, checks that its body is well-formed XML, keeps and prints it and answers
 * 200 (400 for a body that is not well-formed).
 */
package live;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;

public class LiveTimingServer implements HttpHandler {
	private final HttpServer server;
	/** the well-formed bodies received, in order */
	public final List<String> bodies = new Vector<String>();

	public LiveTimingServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		int status = 200;
		try {
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
			bodies.add(new String(body, StandardCharsets.UTF_8));
			System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + "\n" + new String(body, StandardCharsets.UTF_8));
		} catch (Exception e) {
			status = 400;
			System.out.println("not well-formed: " + e.getMessage());
		}
		ex.sendResponseHeaders(status, -1);
		ex.close();
	}

	public static void main(String[] args) throws IOException {
		LiveTimingServer s = new LiveTimingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("live timing stand-in on 127.0.0.1:" + s.getPort());
	}
}
