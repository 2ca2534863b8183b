// Stand-in for the game engine's colour class (obfuscated name; the engine is not in the tree).
package j9;

/** A colour of float channels 0..1, with its packed ARGB int kept in step. */
public class a_2 {
    /** White, the untinted default. */
    public static final a_2 g = new a_2(1f, 1f, 1f);

    /** Red, green, blue and alpha; call {@link #b()} after writing them. */
    public float a, b, c, d;
    private int packed;

    public a_2(float red, float green, float blue) {
        this(red, green, blue, 1f);
    }

    public a_2(float red, float green, float blue, float alpha) {
        a = red;
        b = green;
        c = blue;
        d = alpha;
        b();
    }

    /** The packed ARGB int. */
    public int a() {
        return packed;
    }

    /** Packs the channels again after they were written. */
    public void b() {
        packed = Math.round(d * 255) << 24 | Math.round(a * 255) << 16 | Math.round(b * 255) << 8 | Math.round(c * 255);
    }

    /** Copies another colour. */
    public void c(a_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
        b();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return packed;
    }
}
