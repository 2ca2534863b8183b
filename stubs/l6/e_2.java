// Shim: an obfuscated name of kotlin.jvm.internal.DefaultConstructorMarker (callers only pass null).
package l6;

public final class e_2 {
    private e_2() {
    }
}
