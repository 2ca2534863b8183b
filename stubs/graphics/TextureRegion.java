// Stand-in: the engine's font interface (m8.c_2) under the readable name the project uses (a misnomer: it is a font).
package graphics;

public interface TextureRegion extends m8.c_2 {
}
