/*
 * Base GL vertex buffer that keeps its data in a native-order direct ByteBuffer and creates the GL
 * buffer lazily. bind generates the id and registers the buffer in the owning BufferManager's
 * loaded set. It calls glBindBuffer only when RenderState shows another buffer bound, runs the
 * subclass upload when dirty, then binds the shader attributes. release moves a loaded buffer into
 * the owner's delete queue under the owner lock; delete frees the GL name; invalidate forgets the
 * id so the next bind recreates and re-uploads it.
 */
package gl.buffer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import attribute.VertexAttributes;
import manager.BufferManager;
import render.RenderState;
import resource.Releasable;
import shader.Shader;

import org.andengine.opengl.util.BufferUtils;

public abstract class BaseVertexBuffer implements VertexBuffer {
    /**
     * -1 means no GL buffer exists yet; bind and isGenerated test for it.
     */
    public int bufferId = -1;
    public boolean released;
    /**
     * Starts true so the first bind uploads; bind clears it afterwards.
     */
    public boolean dirty = true;
    public final BufferManager owner;
    public final boolean dynamic;
    public final int usage;


    public final ByteBuffer byteBuffer;
    public final VertexAttributes attributes;

    public BaseVertexBuffer(BufferManager owner, int size, int type, boolean dynamic, VertexAttributes attributes) {
        this.owner = owner;
        this.usage = GlMappings.toGlUsage(type);
        this.dynamic = dynamic;
        this.attributes = attributes;
        // Reading the flag makes sure BufferUtils is initialized.
        boolean a = BufferUtils.a;
        // The size is counted in floats, so a size of 4 gives 16 bytes.
        this.byteBuffer = ByteBuffer.allocateDirect(Float.BYTES * size);
        byteBuffer.order(ByteOrder.nativeOrder());
    }

    @Override
    public boolean isDynamic() {
        return dynamic;
    }

    @Override
    public boolean isGenerated() {
        return bufferId != -1;
    }

    @Override
    public void bind(RenderState gl_state, Shader shader_program) {
        if (bufferId == -1) {
            // The shared ids array in RenderState serves as scratch output for the new name.
            GLES20.glGenBuffers(1, gl_state.ids, 0);
            bufferId = gl_state.ids[0];
            dirty = true;
            if (owner != null) {
                synchronized (owner) {
                    owner.loadedBuffers.add(this);
                }
            }
        }

        // The binding cached in RenderState skips redundant glBindBuffer calls, so it must always
        // match the real GL binding.
        if (gl_state.boundArrayBuffer != bufferId) {
            gl_state.boundArrayBuffer = bufferId;
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        }

        if (dirty) {
            upload();
            dirty = false;
        }

        shader_program.bind(gl_state, attributes);
    }

    public abstract void upload();

    @Override
    public void unbind(RenderState gl_state, Shader shader_program) {
        shader_program.unbind(gl_state);
    }

    @Override
    public void drawArrays(int mode, int first, int count) {
        GLES20.glDrawArrays(mode, first, count);
    }

    @Override
    public void drawFirstCount(int mode, int count) {
        GLES20.glDrawArrays(mode, 0, count);
    }

    @Override
    public void delete(RenderState gl_state) {
        // Clears the cached binding so that a later buffer reusing this GL name is not assumed to
        // be bound already.
        if (gl_state.boundArrayBuffer == bufferId) {
            gl_state.boundArrayBuffer = -1;
        }
        gl_state.ids[0] = bufferId;
        GLES20.glDeleteBuffers(1, gl_state.ids, 0);
        bufferId = -1;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        if (!released) {
            release();
        }
    }

    @Override
    public void invalidate() {
        bufferId = -1;
        dirty = true;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        // A second release throws; the owner moves the buffer to its delete queue only if it was
        // in the loaded set.
        if (released) {
            throw new Releasable.AlreadyReleasedException();
        }
        released = true;
        if (owner != null) {
            synchronized (owner) {
                if (owner.loadedBuffers.remove(this)) {
                    owner.buffersToDelete.add(this);
                }
            }
        }
        // Reading the flag makes sure BufferUtils is initialized.
        boolean a = BufferUtils.a;
    }
}
