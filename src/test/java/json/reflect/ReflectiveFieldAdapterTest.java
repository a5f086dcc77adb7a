/*
 * Checks ReflectiveFieldAdapter against fastjson2 itself. The test writes a bean's array fields
 * into a JSONWriter one adapter at a time, in both text and JSONB. It compares the result with
 * fastjson2 serialising the whole bean, first plainly and then with reference detection on shared
 * arrays.
 */
package json.reflect;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONB;
import com.alibaba.fastjson2.JSONWriter;

import org.junit.Test;

public class ReflectiveFieldAdapterTest {
    public static class Item {
        public int v;

        public Item(int v) {
            this.v = v;
        }
    }

    public static class Bean {
        public Object[] a, c, d, e, f;
        public Item[] g;
        public String[] s;
    }

    /** Writes the bean's array fields through the adapters, as an object writer would. */
    private static String write(JSONWriter w, Bean bean) throws Exception {
        // The bean is set as the root object before anything is written; the reference paths
        // checked in the second half are resolved against it.
        w.setRootObject(bean);
        w.startObject();
        for (String name : new String[]{"a", "c", "d", "e", "f", "g", "s"}) {
            Class<?> type = Bean.class.getField(name).getType();
            Class<?> item = type.getComponentType();
            // An Object[] field passes a null item class, while typed arrays pass their component
            // class, Item or String. The other arguments stay the same for every field.
            new ReflectiveFieldAdapter(name, item == Object.class ? null : item, 0, 0L, null, null, type, type,
                    Bean.class.getField(name)).writeIfPresent(w, bean);
        }
        w.endObject();
        // JSONB output is turned back into JSON text, so both forms compare as strings.
        return w.jsonb ? JSONB.toJSONString(w.getBytes()) : w.toString();
    }

    @Test
    public void writesArraysLikeFastjson2() throws Exception {
        Bean bean = new Bean();
        // The mixed array holds a nested object, a string, a boxed int and a null, and the String
        // array ends in null. Fields left null must be left out, as fastjson2 does by default.
        bean.a = new Object[]{new Item(1), "t", 3, null};
        bean.g = new Item[]{new Item(2)};
        bean.s = new String[]{"x", null};
        // Independent value: fastjson2 serialising the same bean by itself.
        assertEquals(JSON.toJSONString(bean), write(JSONWriter.of(), bean));
        assertEquals(JSONB.toJSONString(JSONB.toBytes(bean)), write(JSONWriter.ofJSONB(), bean));

        // Repeated arrays become references; a field written after a reference keeps its own path
        // ("$.e", not "$.d.e").
        bean.c = bean.d = new Object[]{4};
        bean.e = bean.f = new Object[]{5};
        JSONWriter.Feature ref = JSONWriter.Feature.ReferenceDetection;
        assertEquals(JSON.toJSONString(bean, ref), write(JSONWriter.of(ref), bean));
        assertEquals(JSONB.toJSONString(JSONB.toBytes(bean, ref)), write(JSONWriter.ofJSONB(ref), bean));
    }
}
