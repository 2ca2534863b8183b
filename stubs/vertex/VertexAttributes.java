// Stand-in: the engine's vertex buffer attributes (d9.c_2) under a readable name the project uses.
package vertex;

public class VertexAttributes extends d9.c_2 {
}
