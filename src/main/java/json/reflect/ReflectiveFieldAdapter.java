package json.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import json.JsonException;
import json.JsonWriter;

/**
 * Writes an object-array field as JSON text or jsonb, choosing a value adapter per element class
 * and caching the one used for elements whose class equals genericType.
 */
public final class ReflectiveFieldAdapter extends FieldAdapter {
    public final Type genericType;
    public final Class rawType;
    /**
     * Filled on the first element whose class equals genericType, then reused for every later
     * write through this adapter.
     */
    public ValueAdapter cachedAdapter;

    /**
     * rawType takes genericType when it is non-null; otherwise it comes from TypeMapping.toClass.
     */
    public ReflectiveFieldAdapter(String namePropertyToUnderscore, Class genericType, int ordinal, long hashCode, String fieldClassName, String format, Class fieldType, Class annotationDeclaringClass, Field field) {
        super(namePropertyToUnderscore, ordinal, hashCode, fieldClassName, format, fieldType, annotationDeclaringClass, field, null);

        this.genericType = genericType;
        if (genericType != null) {
            this.rawType = genericType;
        } else {
            this.rawType = types.TypeMapping.toClass(genericType);
        }
    }

    /**
     * Reflection failures are rethrown as JsonException carrying the field name.
     */
    @Override
    public final Object getFieldValue(final Object object) {
        try {
            return field.get(object);
        } catch (IllegalArgumentException | IllegalAccessException ex) {
            throw new JsonException("field.get error, " + fieldName, ex);
        }
    }

    @Override
    public final ValueAdapter createAdapter(JsonWriter writer, Class fieldType) {
        // String[] skips the writer lookup and always gets StringArrayAdapter.
        if (fieldType == String[].class) {
            return StringArrayAdapter.INSTANCE;
        }
        return writer.lookupAdapter(fieldType);
    }

    @Override
    public final boolean writeIfPresent(JsonWriter writer, Object object) {
        Object[] array = (Object[]) getFieldValue(object);

        if (array == null) {
            // A null array writes the name and null only if a 0x400050 bit is set in the context
            // or field features; otherwise nothing is written and false is returned.
            if (((writer.context.features | features) & 0x400050L) != 0L) {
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
    public final void writeValue(JsonWriter writer, Object object) {
        Object[] array = (Object[]) getFieldValue(object);

        if (array == null) {
            writer.writeNull();
        } else {
            writeArrayElements(writer, false, array);
        }
    }

    public final void writeArrayElements(JsonWriter writer, boolean writeFieldName, Object[] array) {
        final long contextWriterFeatures = writer.context.features;

        boolean asString = (0x20000L & contextWriterFeatures) != 0;

        if (writeFieldName) {
            // With writeFieldName true and context bit 0x4000000 set, an empty array is left out
            // entirely, name included.
            if (array.length == 0 && (contextWriterFeatures & 0x4000000L) != 0L) {
                return;
            }
            writeFieldName(writer);
        }

        // With bit 0x20000 set, a non-null path from pushPath is written as a reference instead of
        // the elements.
        if (asString) {
            String string = writer.pushPath(array, fieldName);
            if (string != null) {
                writer.writeReference(string);
                return;
            }
        }

        Class lastType = null;

        Class o_Class = array.getClass();

        // Text output ends in this branch; jsonb output continues below with a sized array.
        if (!writer.jsonb) {
            final Class itemClass = rawType;
            final Type itemType = genericType;

            writer.startArray();
            ValueAdapter adapter = null;

            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    writer.writeComma();
                }

                Object object = array[i];
                if (object == null) {
                    writer.writeNull();
                    continue;
                }

                Class valueClass = object.getClass();
                // Adapters are looked up again only when the element class changes, so runs of one
                // class share a lookup; nulls leave lastType as it was.
                if (valueClass != lastType) {
                    if (valueClass == itemType) {
                        if (cachedAdapter == null) {
                            adapter = writer.getAdapter(itemClass, itemType);
                            cachedAdapter = adapter;
                        } else {
                            adapter = cachedAdapter;
                        }
                    } else {
                        adapter = writer.getAdapter(types.TypeMapping.mapClass(valueClass), valueClass);
                    }
                    lastType = valueClass;
                }

                adapter.write(writer, object);
            }

            writer.endArray();
            return;
        }

        // A type name is written only when the runtime array class differs from fieldClass.
        if (o_Class != fieldClass) {
            writer.writeTypeName(types.TypeMapping.typeName(o_Class));
        }

        boolean mixType = false;
        final Class itemClass = rawType;
        final Type itemType = genericType;
        ValueAdapter adapter = null;

        int size = array.length;
        writer.startSizedArray(size);

        for (int i = 0; i < size; ++i) {
            Object object = array[i];
            if (object == null) {
                writer.writeNull();
                continue;
            }

            Class valueClass = object.getClass();
            if (valueClass != lastType) {
                // Recomputed at each class change; classes for which ReferenceRules.skipsReference
                // holds never get index paths.
                mixType = writer.isReferenceDetect();
                if (valueClass == itemType) {
                    if (cachedAdapter == null) {
                        adapter = writer.getAdapter(itemClass, itemType);
                        cachedAdapter = adapter;
                    } else {
                        adapter = cachedAdapter;
                    }
                } else {
                    adapter = writer.getAdapter(types.TypeMapping.mapClass(valueClass), valueClass);
                }

                lastType = valueClass;

                if (mixType) {
                    mixType = !ReferenceRules.skipsReference(valueClass);
                }
            }

            String typeName;
            // pushIndexPath runs only when mixType is set, and each such push is matched by
            // popPath on either branch.
            if (mixType && (typeName = writer.pushIndexPath(i, object)) != null) {
                writer.writeReference(typeName);
                writer.popPath();
            } else {
                adapter.writeJsonb(writer, object, i, genericType, features);

                if (mixType) {
                    writer.popPath();
                }
            }
        }

        // Matches the pushPath made above under the same flag.
        if (asString) {
            writer.popPath();
        }
    }
}
