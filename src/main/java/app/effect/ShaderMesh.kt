package app.effect

/**
 * A shape of raw vertices (x, y pairs) drawn with its own shader program; drawMode is the
 * engine's draw mode (7 = triangles).
 */
open class ShaderMesh(
    pX: Float,
    pY: Float,
    private val bufferData: FloatArray,
    private val vertexCount: Int,
    private val drawMode: Int,
    pVertexBufferObjectManager: m4.j2_2,
    pShaderProgram: o8.g_2
) : c8.b_2(pX, pY, 0f, 0f, pShaderProgram)
