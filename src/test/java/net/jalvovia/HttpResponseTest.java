/*
 * Checks the error text an HttpResponse builds from a wrapped HttpURLConnection, using a local
 * mock server. The server hands out its queued answers in order, one per opened connection, so the
 * three blocks below must keep this order: a 404 with a two-line body, a 200, and a 304 with no
 * body.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class HttpResponseTest {
    @Test
    public void errorBodyTellsUrlStatusAndBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(404).setBody("no such file\nsecond"));
            server.enqueue(new MockResponse().setBody("{}"));
            server.enqueue(new MockResponse().setResponseCode(304));
            URL url = server.url("/anim.json").url();
            try (HttpResponse response = new HttpResponse((HttpURLConnection) url.openConnection())) {
                // The text starts with a line naming the URL and the status, and each body line
                // follows with its own newline.
                assertEquals("Unable to fetch " + url + ". Failed with 404\nno such file\nsecond\n", response.getErrorBody());
            }
            try (HttpResponse response = new HttpResponse((HttpURLConnection) url.openConnection())) {
                assertNull(response.getErrorBody());
            }
            try (HttpResponse response = new HttpResponse((HttpURLConnection) url.openConnection())) {
                // A 304 also counts as a failure. With no body, only the first line is left.
                assertEquals("Unable to fetch " + url + ". Failed with 304\n", response.getErrorBody());
            }
        }
    }
}
