package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's data server (the hosts of URLManage and URLManage_2), run on this
 * machine: it decodes each request (URL-safe Base64 in the "data" parameter of a GET, the raw
 * body of a POST) and answers from the files in stubs/server/data, Base64 encoded: the paid and
 * the free plugin list (pluginList2), the evening notice (remindInfo) and the tarot reading
 * (appfile, request #1#39#); "error" to anything else. stubs/server/hosts points the hosts here.
 * It speaks HTTPS with the key in stubs/server/dataserver.p12, whose certificate names both hosts;
 * the tests take that file as their trust store. startProxy stands in for the carrier's cmwap proxy.
 */
public class DataServer {

	private static final File DATA = new File("stubs/server/data");
	private static final char[] PASSWORD = "dataserver".toCharArray();
	private static HttpServer server;
	private static ServerSocket proxy;

	/** Each request as "METHOD host target", for whoever checks what reached the server. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
	}

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		HttpsServer https = HttpsServer.create(new InetSocketAddress(port), 0);
		try {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream("stubs/server/dataserver.p12");
			keys.load(in, PASSWORD);
			in.close();
			KeyManagerFactory keyManager = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManager.init(keys, PASSWORD);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(keyManager.getKeyManagers(), null, null);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		server = https;
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + " "
						+ exchange.getRequestURI());
				byte[] body = answer(exchange).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * The carrier's proxy: each CONNECT is noted in requests as "CONNECT host:port" and tunnelled to
	 * that host.
	 */
	public static synchronized void startProxy(int port) throws IOException {
		if (proxy != null) {
			return;
		}
		proxy = new ServerSocket(port);
		daemon(new Runnable() {
			public void run() {
				try {
					while (true) {
						Socket client = proxy.accept();
						InputStream in = client.getInputStream();
						String target = readLine(in).split(" ")[1];
						while (readLine(in).length() > 0) {
						}
						requests.add("CONNECT " + target);
						Socket host = new Socket(target.split(":")[0], Integer.parseInt(target.split(":")[1]));
						client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
						pipe(in, host);
						pipe(host.getInputStream(), client);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private static void pipe(final InputStream from, final Socket to) {
		daemon(new Runnable() {
			public void run() {
				try {
					byte[] buffer = new byte[4096];
					for (int n; (n = from.read(buffer)) != -1;) {
						to.getOutputStream().write(buffer, 0, n);
					}
					to.close();
				} catch (IOException e) {
					// the other side closed the tunnel
				}
			}
		});
	}

	private static void daemon(Runnable run) {
		Thread thread = new Thread(run);
		thread.setDaemon(true);
		thread.start();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) != -1 && c != '\n';) {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	private static String answer(HttpExchange exchange) throws IOException {
		String softid = "";
		String request = "POST".equals(exchange.getRequestMethod()) ? read(exchange.getRequestBody()) : "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String param : query == null ? new String[0] : query.split("&")) {
			String[] pair = param.split("=", 2);
			if ("softid".equals(pair[0])) {
				softid = pair[1];
			} else if ("data".equals(pair[0]) && pair[1].length() > 0) {
				try {
					request = new String(Base64.getUrlDecoder().decode(pair[1]), StandardCharsets.UTF_8);
				} catch (IllegalArgumentException e) {
					return "error";
				}
			}
		}
		String[] fields = request.split("#", -1);
		String content = null;
		if ("pluginList2".equals(softid) && request.matches("#1#45#(pay|free)#")) {
			content = data(fields[3] + ".json");
		} else if ("remindInfo".equals(softid)) {
			content = data("remind.txt");
		} else if ("appfile".equals(softid) && request.startsWith("#1#39#") && fields.length > 5) {
			content = tarot(fields[4].split(","));
		}
		return content == null ? "error" : Base64.getUrlEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
	}

	/** The cards drawn, each number an index into tarot.txt: one card's line each. */
	private static String tarot(String[] cards) throws IOException {
		List<String> deck = Files.readAllLines(new File(DATA, "tarot.txt").toPath(), StandardCharsets.UTF_8);
		StringBuilder reading = new StringBuilder();
		for (String card : cards) {
			int number;
			try {
				number = Integer.parseInt(card.trim());
			} catch (NumberFormatException e) {
				return null;
			}
			if (number < 0 || number >= deck.size()) {
				return null;
			}
			reading.append(deck.get(number)).append('\n');
		}
		return reading.toString();
	}

	private static String data(String name) throws IOException {
		return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8).trim();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
