// Stand-in for the ad SDK's ad listener (obfuscated name j3.b_2); the SDK is not in the tree.
package j3;

public abstract class b_2 {
    /** The ad loaded. */
    public void e() {
    }
}
