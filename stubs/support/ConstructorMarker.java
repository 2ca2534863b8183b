// Shim: Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under an obfuscated name, the marker
// type of the synthetic default-argument constructors. Callers pass null; it is never read.
package support;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
