package oms.mmc.gmbaoku.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * GET 请求. On any failure, or when the server answers "error", both methods return the literal
 * "error", which GetData compares by identity.
 */
public class HttpGetConnection {

	private static final int TIMEOUT = 15 * 1000;

	public String getContentFromURL(String url) {
		return getContent(url, Proxy.NO_PROXY);
	}

	/**
	 * 通过cmwap代理访问: the carrier's proxy is the one set in the system's settings.
	 */
	public String conByCmwap(String url) {
		String host = android.net.Proxy.getDefaultHost();
		Proxy proxy = host == null ? Proxy.NO_PROXY
				: new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, android.net.Proxy.getDefaultPort()));
		return getContent(url, proxy);
	}

	private String getContent(String url, Proxy proxy) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection(proxy);
			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "error";
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			String content = out.toString("UTF-8");
			return "error".equals(content) ? "error" : content;
		} catch (IOException e) {
			e.printStackTrace();
			return "error";
		}
	}
}
