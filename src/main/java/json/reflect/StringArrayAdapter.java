/*
 * Looks up fastjson2's default writer for String[] once, when the class loads, and shares that one
 * instance.
 */
package json.reflect;

import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.writer.ObjectWriter;

/**
 * fastjson2's own writer for String[].
 */
public final class StringArrayAdapter {
    public static final ObjectWriter INSTANCE = JSONFactory.getDefaultObjectWriterProvider().getObjectWriter(String[].class);
}
