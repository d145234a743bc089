package app.core;

import app.install.ServiceHosts;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts to the link service: the URL in the system property SERVICE_URL when set, else the
 * current one of ServiceHosts' domains, moving to the next after a failed connection.
 */
public final class Remote {
    public static final String SERVICE_URL = "link.service.url";

    public RequestResult post(Map params) {
        String base = System.getProperty(SERVICE_URL);
        if (base == null) {
            base = "https://" + ServiceHosts.domains[ServiceHosts.counter % ServiceHosts.domains.length];
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + "/link").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return new RequestResult(false, null, "HTTP " + code);
            }
            return new RequestResult(true, U4.y_2.b(connection.getInputStream()), null);
        } catch (IOException e) {
            ServiceHosts.counter++;
            return new RequestResult(false, null, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
