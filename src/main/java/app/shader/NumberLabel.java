/*
 * Text label that shows one integer, with colour and scale chosen from ScreenConfig by that
 * number.
 */
package app.shader;

import java.util.Objects;

import ads.GameResources;
import app.game.ScreenConfig;

public final class NumberLabel extends f8.a_2 {

    public NumberLabel(float pX, float pY, m8.c_2 pFont, CharSequence pText,
                       int pCharactersMaximum) {
        super(pX, pY, pFont, pText, pCharactersMaximum,
                new f8.b_2(2), GameResources.getVertexBufferObjectManager());
    }

    public int number;

    public final void setNumber(int number) {
        this.number = number;
        // The text is the plain decimal form, so 2048 shows as "2048".
        u0(String.valueOf(this.number));

        j9.a_2 scaleColor = ScreenConfig.textColors.get(number);
        // o0 runs only when the looked-up colour differs from u; Objects.equals treats two nulls
        // as equal.
        if (!Objects.equals(u, scaleColor)) {
            o0(scaleColor);
        }

        // Longer numbers get a smaller scale.
        float scale;
        // The bounds are strict: 998 gets invScale but 999 gets scaleLarge, and 99999 and above
        // get scaleSmall.
        if (number < 999) {
            scale = ScreenConfig.invScale;
        } else if (number < 9999) {
            scale = ScreenConfig.scaleLarge;
        } else if (number < 99999) {
            scale = ScreenConfig.scaleMedium;
        } else {
            scale = ScreenConfig.scaleSmall;
        }

        E(scale);
    }

    @Override
    public void b0(s7.c_2 parameterCallable) {
        super.b0(parameterCallable);
        // Reapplies the stored number after the superclass step, so text, colour and scale match
        // the current ScreenConfig.
        setNumber(number);
    }
}
