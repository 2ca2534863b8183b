// Stand-in for the game engine's default sprite shader program (obfuscated name o8.b_2); the engine is not in the tree.
package o8;

public class b_2 extends g_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
        super("", "");
    }

    public static b_2 f() {
        return INSTANCE;
    }
}
