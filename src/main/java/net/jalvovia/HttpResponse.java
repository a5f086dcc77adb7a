/*
 * Wraps an HttpURLConnection so it can be closed as a Closeable, and builds a readable error
 * report from it: getErrorBody returns null for a 2xx status and otherwise a status line followed
 * by the server's error body. Closing disconnects the connection.
 */
package net.jalvovia;

import app.log.LottieLog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpResponse implements Closeable {
  public final HttpURLConnection connection;

  public HttpResponse(HttpURLConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void close() {
    connection.disconnect();
  }

  public final String getErrorBody() {
    HttpURLConnection connection = this.connection;

    boolean responseCodeOk = false;

    try {
      int responseCode = connection.getResponseCode();
      // Integer division maps 200 to 299 to 2; if reading the code throws, the flag stays false
      // and the code is read again below, where a failure returns the exception message.
      responseCodeOk = responseCode / 100 == 2;
    } catch (IOException e) {
    }

    if (responseCodeOk) {
      return null;
    }

    try {
      StringBuilder buffer;
      buffer = new StringBuilder("Unable to fetch ");
      URL url;
      url = connection.getURL();
      int responseCode = connection.getResponseCode();
      // For a 404 this yields "Unable to fetch <url>. Failed with 404" and a newline, with each
      // error-body line appended after it.
      buffer.append(url)
        .append(". Failed with ")
        .append(responseCode)
        .append('\n');

      InputStream es = connection.getErrorStream();
      // A redirect, or an error sent without a body, has no error stream: the status line is all.
      if (es == null) {
        return buffer.toString();
      }
      BufferedReader br = new BufferedReader(new InputStreamReader(es));

      StringBuilder sb = new StringBuilder();

      String line;
      try {

        // readLine strips line terminators, so one newline is added back per line.
        while (((line = br.readLine()) != null)) {
          sb.append(line);
          sb.append('\n');
        }
      } finally {
        try {
          br.close();
        } catch (Exception e) {
        }
      }

      return buffer.append(sb.toString()).toString();
    } catch (IOException e) {
      LottieLog.error("get error failed ", e);
      return e.getMessage();
    }
  } // end public final String getErrorBody() {
}
