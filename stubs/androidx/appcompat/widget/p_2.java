// Shim: a project utility in appcompat's package under an obfuscated name.
// j and l stand in for the decoding and encoding of the strings the code hides (shader sources,
// exported themes); they decode nothing and hand the string back unchanged (PROJECT.md
// "Decisions"), so export and import still meet. w and x turn a colour table into the map
// GameColorTheme serializes, and back.
package androidx.appcompat.widget;

import android.util.SparseIntArray;

import java.util.LinkedHashMap;
import java.util.Map;

public final class p_2 {
    public static String j(String text) {
        return text;
    }

    public static String l(String text) {
        return text;
    }

    public static Map<Integer, Integer> w(SparseIntArray colors) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < colors.size(); i++) {
            map.put(colors.keyAt(i), colors.valueAt(i));
        }
        return map;
    }

    public static SparseIntArray x(Map<Integer, Integer> colors) {
        SparseIntArray array = new SparseIntArray();
        for (Map.Entry<Integer, Integer> entry : colors.entrySet()) {
            array.put(entry.getKey(), entry.getValue());
        }
        return array;
    }
}
