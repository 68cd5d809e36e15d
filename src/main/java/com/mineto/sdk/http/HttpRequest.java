/*
 * Thin wrapper over HttpURLConnection. The caller sets url, method, user agent and caching, then
 * calls execute, which returns the status and keeps the body of a 200 answer for getBody. Connect
 * and read timeouts are eight seconds each. I/O failures are logged and reported as -1 rather than
 * thrown.
 */
package com.mineto.sdk.http;

import com.mineto.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP request of the SDK; a POST carries no body. */
public class HttpRequest {

    public enum Method {GET, POST}

    private final String url;
    private final Method method;
    private String userAgent;
    /**
     * True by default, which allows any installed response cache to answer unless
     * setCacheable(false) runs before execute.
     */
    private boolean cacheable = true;
    /**
     * Stays null unless a 200 answer arrived; a later non-200 execute leaves an earlier body in
     * place.
     */
    private String body;

    public HttpRequest(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /** Sends the request; returns the HTTP status, or -1 if it failed. The answer's text is then in getBody(). */
    public int execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setUseCaches(cacheable);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (method == Method.POST) {
                connection.setDoOutput(true);
                // Opening and closing the output stream sends an empty request body.
                connection.getOutputStream().close();
            }
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                // Only a 200 body is read; other 2xx codes such as 204 return their status and
                // leave no body.
                body = read(connection.getInputStream());
            }
            return status;
        } catch (IOException e) {
            Logger.logError(e);
            // -1 is never a real HTTP status, so callers can tell a failed connection apart;
            // AdServer reports it as "server answered -1".
            return -1;
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, after the body has been fully read.
                connection.disconnect();
            }
        }
    }

    public String getBody() {
        return body;
    }

    /**
     * Reads the whole stream into memory in 4 KB chunks and decodes it as UTF-8, closing the
     * stream even if reading fails.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
