// Stand-in for the game engine's vertex buffer attributes (obfuscated name d9.c_2); the engine is not in the tree.
package d9;

public class c_2 {
}
