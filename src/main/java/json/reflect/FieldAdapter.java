/*
 * Describes one bean property for fastjson2 serialization. The final fields hold its name,
 * position, feature flags, format, label, declared type and the reflective Field or Method behind
 * it, while subclasses supply how the value is read and written. writeFieldName writes the key,
 * then writeIfPresent or writeValue writes the value, with createAdapter resolving the
 * ObjectWriter for the value's class.
 */
package json.reflect;

import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.writer.ObjectWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Writes one field of a bean: its name, then its value through a fastjson2 ObjectWriter.
 */
public abstract class FieldAdapter {
    public final String fieldName;
    public final int ordinal;
    public final long features;
    public final String format;
    public final String label;
    public final Type fieldType;
    public final Class fieldClass;
    public final Field field;
    public final Method method;

    public FieldAdapter(String fieldName, int ordinal, long features, String format, String label, Type fieldType, Class fieldClass, Field field, Method method) {
        this.fieldName = fieldName;
        this.ordinal = ordinal;
        this.features = features;
        this.format = format;
        this.label = label;
        this.fieldType = fieldType;
        this.fieldClass = fieldClass;
        this.field = field;
        this.method = method;
    }

    public final void writeFieldName(JSONWriter writer) {
        writer.writeName(fieldName);
        // JSONB, the binary format, has no name/value separator, so the colon is written only for
        // text JSON.
        if (!writer.jsonb) {
            writer.writeColon();
        }
    }

    public abstract Object getFieldValue(Object object);

    public abstract ObjectWriter createAdapter(JSONWriter writer, Class fieldType);

    /**
     * Writes name and value; returns false when nothing was written.
     */
    public abstract boolean writeIfPresent(JSONWriter writer, Object object);

    public abstract void writeValue(JSONWriter writer, Object object);
}
