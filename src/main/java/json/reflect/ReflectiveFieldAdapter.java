/*
 * Writes an object-array field, read by reflection, as JSON text or JSONB through fastjson2.
 * writeIfPresent writes the field name and handles a null array by the writer's features, and
 * writeValue writes only the value. Both pass a non-null array to writeArrayElements, which
 * handles reference detection and picks a writer per element class. cachedAdapter is kept across
 * calls, so the writer for genericType is looked up only once per instance.
 */
package json.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.util.TypeUtils;
import com.alibaba.fastjson2.writer.ObjectWriter;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

public final class ReflectiveFieldAdapter extends FieldAdapter {
    /**
     * Compared by identity with each element's runtime class to decide when cachedAdapter applies.
     */
    public final Type genericType;
    public final Class rawType;
    /**
     * Filled by the first element whose class equals genericType, then reused for later elements
     * and later arrays.
     */
    public ObjectWriter cachedAdapter;

    /**
     * rawType takes genericType when it is non-null; otherwise it comes from TypeUtils.getClass.
     */
    public ReflectiveFieldAdapter(String fieldName, Class genericType, int ordinal, long features, String format, String label, Class fieldType, Class fieldClass, Field field) {
        super(fieldName, ordinal, features, format, label, fieldType, fieldClass, field, null);

        this.genericType = genericType;
        if (genericType != null) {
            this.rawType = genericType;
        } else {
            this.rawType = TypeUtils.getClass(genericType);
        }
    }

    @Override
    public final Object getFieldValue(final Object object) {
        // Reflection failures are rethrown as JSONException carrying the field name.
        try {
            return field.get(object);
        } catch (IllegalArgumentException | IllegalAccessException ex) {
            throw new JSONException("field.get error, " + fieldName, ex);
        }
    }

    @Override
    public final ObjectWriter createAdapter(JSONWriter writer, Class fieldType) {
        // String[] gets the shared StringArrayAdapter, and every other type is looked up from the
        // writer.
        if (fieldType == String[].class) {
            return StringArrayAdapter.INSTANCE;
        }
        return writer.getObjectWriter(fieldType);
    }

    @Override
    public final boolean writeIfPresent(JSONWriter writer, Object object) {
        // The cast needs the field to hold an Object[] or a subtype such as String[]; any other
        // value throws ClassCastException.
        Object[] array = (Object[]) getFieldValue(object);

        if (array == null) {
            // A null array writes the name and null only if the context or field features include
            // WriteNulls, NullAsDefaultValue or WriteNullListAsEmpty; otherwise nothing is written
            // and false is returned.
            if (((writer.context.getFeatures() | features) & (JSONWriter.Feature.WriteNulls.mask | JSONWriter.Feature.NullAsDefaultValue.mask | JSONWriter.Feature.WriteNullListAsEmpty.mask)) != 0L) {
                writeFieldName(writer);
                writer.writeArrayNull();
            } else {
                return false;
            }
        } else {
            writeArrayElements(writer, true, array);
        }

        return true;
    }

    @Override
    public final void writeValue(JSONWriter writer, Object object) {
        Object[] array = (Object[]) getFieldValue(object);

        // Unlike writeIfPresent, a null array here always writes null, whatever the features say.
        if (array == null) {
            writer.writeNull();
        } else {
            writeArrayElements(writer, false, array);
        }
    }

    /**
     * writeFieldName is true when called from writeIfPresent and false when called from
     * writeValue.
     */
    public final void writeArrayElements(JSONWriter writer, boolean writeFieldName, Object[] array) {
        final long contextWriterFeatures = writer.context.getFeatures();

        boolean refDetect = (JSONWriter.Feature.ReferenceDetection.mask & contextWriterFeatures) != 0;

        if (writeFieldName) {
            // With writeFieldName true and the context feature NotWriteEmptyArray, an empty array is
            // left out entirely, name included.
            if (array.length == 0 && (contextWriterFeatures & JSONWriter.Feature.NotWriteEmptyArray.mask) != 0L) {
                return;
            }
            writeFieldName(writer);
        }

        // With ReferenceDetection set, a non-null path from setPath is written as a reference
        // instead of the elements.
        if (refDetect) {
            String string = writer.setPath(fieldName, array);
            if (string != null) {
                writer.writeReference(string);
                writer.popPath(array);
                return;
            }
        }

        // lastType is the class of the previous non-null element, so a writer is looked up only
        // when the class changes. For {"a", "b", 1}, lookups happen at index 0 and index 2.
        Class lastType = null;

        Class arrayClass = array.getClass();

        if (!writer.jsonb) {
            final Class itemClass = rawType;
            final Type itemType = genericType;

            writer.startArray();
            ObjectWriter adapter = null;

            for (int i = 0; i < array.length; i++) {
                // Every element after the first is preceded by a comma, null elements included.
                if (i != 0) {
                    writer.writeComma();
                }

                Object object = array[i];
                if (object == null) {
                    writer.writeNull();
                    continue;
                }

                Class valueClass = object.getClass();
                if (valueClass != lastType) {
                    if (valueClass == itemType) {
                        if (cachedAdapter == null) {
                            adapter = writer.getObjectWriter(itemType, itemClass);
                            cachedAdapter = adapter;
                        } else {
                            adapter = cachedAdapter;
                        }
                    } else {
                        adapter = writer.getObjectWriter(valueClass, TypeUtils.getMapping(valueClass));
                    }
                    lastType = valueClass;
                }

                adapter.write(writer, object);
            }

            writer.endArray();
            // Pops the array path pushed by setPath above when no reference was written.
            if (refDetect) {
                writer.popPath(array);
            }
            return;
        }

        // In JSONB, the type name is written only when the runtime array class differs from the
        // declared field class, for example a String[] held in an Object[] field.
        if (arrayClass != fieldClass) {
            writer.writeTypeName(TypeUtils.getTypeName(arrayClass));
        }

        boolean mixType = false;
        final Class itemClass = rawType;
        final Type itemType = genericType;
        ObjectWriter adapter = null;

        int size = array.length;
        // The JSONB array header carries the element count before any element is written.
        writer.startArray(size);

        for (int i = 0; i < size; ++i) {
            Object object = array[i];
            if (object == null) {
                writer.writeNull();
                continue;
            }

            Class valueClass = object.getClass();
            if (valueClass != lastType) {
                // Recomputed at each class change; classes for which ObjectWriterProvider.isNotReferenceDetect
                // holds never get index paths.
                mixType = writer.isRefDetect();
                if (valueClass == itemType) {
                    if (cachedAdapter == null) {
                        adapter = writer.getObjectWriter(itemType, itemClass);
                        cachedAdapter = adapter;
                    } else {
                        adapter = cachedAdapter;
                    }
                } else {
                    adapter = writer.getObjectWriter(valueClass, TypeUtils.getMapping(valueClass));
                }

                lastType = valueClass;

                if (mixType) {
                    // Classes marked as never reference-detected turn mixType off for their run of
                    // elements.
                    mixType = !ObjectWriterProvider.isNotReferenceDetect(valueClass);
                }
            }

            String typeName;
            // setPath(i, object) runs only when mixType is set, and each such push is matched by
            // popPath on either branch.
            if (mixType && (typeName = writer.setPath(i, object)) != null) {
                writer.writeReference(typeName);
                writer.popPath(object);
            } else {
                // Each element is written with its index, genericType and this field's features.
                adapter.writeJSONB(writer, object, i, genericType, features);

                if (mixType) {
                    writer.popPath(object);
                }
            }
        }

        // Matches the setPath made above under the same flag.
        if (refDetect) {
            writer.popPath(array);
        }
    }
}
