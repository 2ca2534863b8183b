// Shim: an obfuscated name of Kotlin's kotlin.jvm.internal.Intrinsics; hands on to it.
package m4;

import kotlin.jvm.internal.Intrinsics;

public final class n30 {
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void l(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
