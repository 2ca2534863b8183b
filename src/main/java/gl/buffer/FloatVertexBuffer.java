/*
 * Vertex buffer backed by a float array: callers write into floats, and each dirty bind copies the
 * whole array into GL through a float view of the direct byte buffer.
 */
package gl.buffer;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import attribute.VertexAttributes;
import manager.BufferManager;

public class FloatVertexBuffer extends BaseVertexBuffer {
    public final float[] floats;
    public final FloatBuffer floatBuffer;

    public FloatVertexBuffer(BufferManager bufferObjectManager,
                             int capacity,
                             int drawType,
                             boolean dynamic,
                             VertexAttributes vertexBufferObjectAttributes) {
        super(bufferObjectManager, capacity, drawType, dynamic, vertexBufferObjectAttributes);
        floats = new float[capacity];

        // The view shares the byte buffer's memory and native order, so puts land where
        // glBufferData reads.
        this.floatBuffer = byteBuffer.asFloatBuffer();
    }

    public FloatVertexBuffer(BufferManager bufferObjectManager,
                             float[] floats,
                             int drawType,
                             boolean dynamic,
                             VertexAttributes vertexBufferObjectAttributes) {
        super(bufferObjectManager, floats.length, drawType, dynamic, vertexBufferObjectAttributes);
        // Keeps the caller's array, so later edits to it are uploaded once dirty is set.
        this.floats = floats;

        this.floatBuffer = byteBuffer.asFloatBuffer();
    }

    @Override
    public void upload() {
        floatBuffer.position(0);
        floatBuffer.put(floats);
        // Uploads the full capacity each time, replacing the GL store.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, byteBuffer.capacity(), byteBuffer, usage);
    }
}
