// Stand-in for the game engine's update handler list (obfuscated name n7.d_2); the engine is not in the tree.
package n7;

import java.util.ArrayList;

public class d_2 extends ArrayList<p7.b_2> {
    public d_2(int capacity) {
        super(capacity);
    }
}
