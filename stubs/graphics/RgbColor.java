// Stand-in: the engine's colour (j9.a_2) under the readable name the project uses.
package graphics;

public class RgbColor extends j9.a_2 {
    public final float red, green, blue;

    public RgbColor(float red, float green, float blue) {
        super(red, green, blue);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
