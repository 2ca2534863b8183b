// Stand-in: the engine's text options (f8.b_2) under the readable name the project uses.
package ui;

public class TextOptions extends f8.b_2 {
    public TextOptions(int pHorizontalAlign) {
        super(pHorizontalAlign);
    }
}
