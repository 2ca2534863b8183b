// Stand-in: the engine's vertex buffer attributes (d9.c_2) under another readable name the project uses.
package buffers;

public class VertexAttributes extends d9.c_2 {
}
