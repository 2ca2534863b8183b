// Stand-in for the game engine's entity modifier interface (obfuscated name t7.f_2); the engine is not in the tree.
package t7;

public interface f_2 extends u9.e_2<s7.b_2> {
    /** Entity modifier listener: {@code h} when the modifier starts, {@code e} when it finishes. */
    interface a_2 {
        void e(u9.e_2<s7.b_2> modifier, s7.b_2 item);

        void h(u9.e_2<s7.b_2> modifier, s7.b_2 item);
    }
}
