// Stand-in for the game engine's texture region (obfuscated name z8.d_2); the engine is not in the tree.
package z8;

/** A rectangle of a texture; an atlas places it when it is built. */
public class d_2 {
    private final q8.b_2 texture;
    private final float width, height;
    private int textureX, textureY;

    public d_2(q8.b_2 pTexture, int pTextureX, int pTextureY, float pWidth, float pHeight) {
        texture = pTexture;
        textureX = pTextureX;
        textureY = pTextureY;
        width = pWidth;
        height = pHeight;
    }

    /** The texture. */
    public q8.b_2 a() {
        return texture;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getTextureX() {
        return textureX;
    }

    public int getTextureY() {
        return textureY;
    }

    public void setTexturePosition(int x, int y) {
        textureX = x;
        textureY = y;
    }
}
