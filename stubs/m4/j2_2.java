// Stand-in for the game engine's vertex buffer object manager (obfuscated name m4.j2_2); the engine is not in the tree.
package m4;

public class j2_2 extends graphics.BufferManager {
}
