// Stand-in for the ad SDK's ad view client (obfuscated name m4.dr); the SDK is not in the tree.
package m4;

public class dr {
    /** The remote ad manager. */
    public lp i = new lp();
}
