/*
 * Contract for releasable GL vertex buffers: bind with a RenderState and Shader before drawing,
 * unbind afterwards, invalidate to drop the id, and delete to free the GL name.
 */
package gl.buffer;

import render.RenderState;
import resource.Releasable;
import shader.Shader;

public interface VertexBuffer extends Releasable {
    boolean isDynamic();
    boolean isGenerated();

    void bind(RenderState gl_state, Shader shader_program);
    void drawArrays(int mode, int first, int count);
    void drawFirstCount(int mode, int count);
    void unbind(RenderState gl_state, Shader shader_program);

    void invalidate();

    void delete(RenderState gl_state);
}
