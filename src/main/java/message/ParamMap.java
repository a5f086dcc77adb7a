package message;

import java.util.HashMap;

/** The parameters of an event text, by name. */
public final class ParamMap extends HashMap<String, Object> {
}
