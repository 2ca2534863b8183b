// Shim: the project's decoder of the shader sources it hides (the same as p_2.j), under a name in
// appcompat's package. It decodes nothing and hands the string back unchanged (PROJECT.md "Decisions").
package androidx.appcompat.widget;

public final class StringResult {
    public static String decode(String text) {
        return text;
    }
}
