// Stand-in for the game engine's menu scene animator with an ease function (obfuscated name z7.a_2); the engine is not in the tree.
package z7;

public class a_2 extends d_2 {
    public a_2(org.andengine.util.modifier.ease.IEaseFunction ease) {
    }
}
