// Stand-in: the engine's entity parameter callable (s7.c_2) under the readable name the project uses.
package scene;

public interface ParameterCallable extends s7.c_2 {
}
