// Stand-in for the game engine's vertex buffer object manager under the readable name the project uses (m4.j2_2
// is a thin subclass); the engine is not in the tree. Callers only pass it on.
package graphics;

public class BufferManager {
}
