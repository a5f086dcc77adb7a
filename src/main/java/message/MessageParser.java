/*
 * Builds a ParamMap from text; null text gives an empty map.
 */
package message;

/** Reads an event text of the form "name=value&name=value". */
public final class MessageParser {
    private MessageParser() {
    }

    public static ParamMap parse(String text) {
        ParamMap map = new ParamMap();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                // Each pair splits at its first '=', so a=b=c maps a to b=c; pairs with no '=' or
                // an empty name are dropped, and a repeated name keeps its last value.
                if (eq > 0) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }
}
