/*
 * Turns an OkHttp response into the JSON of a successful answer or throws IOException, checking
 * the HTTP status, the JSON syntax and the code field in that order after reading the whole body.
 */
package support;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answer, {"code":200,"msg":...}: code 200 is a success and gives the answer,
 * anything else fails with the message.
 */
public final class ResponseParser {
    public JSONObject parse(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        try {
            JSONObject json = new JSONObject(text);
            // A missing code reads as -1 and fails; the catch below leaves this IOException alone.
            if (json.optInt("code", -1) != 200) {
                throw new IOException(json.optString("msg", "request failed"));
            }
            return json;
        } catch (JSONException e) {
            throw new IOException("bad response: " + text, e);
        }
    }
}
