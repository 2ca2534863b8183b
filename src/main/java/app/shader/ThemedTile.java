/*
 * Game tile sprite, 110 by 110, carrying a NumberLabel child, an optional glow overlay child and
 * an optional TileEffect, all restyled from ScreenConfig's current theme. setTileIndex sets the
 * sprite colour, label number and overlay tint for one index. updateEffect chooses the effect,
 * label font, overlay and shader program (stored in d0) for the theme. k0 passes elapsed time to
 * the effect, n0 lets it draw after the sprite, and b0 reapplies colour, theme and tint whenever
 * the index is non-zero.
 */
package app.shader;

import java.util.Objects;

import ads.GameResources;
import app.effect.AmbientEffect;
import app.effect.DrawingEffect;
import app.effect.GradientEffect;
import app.effect.TileEffect;
import app.game.ScreenConfig;
import app.game.theme.ThemePalettes;

public final class ThemedTile extends d8.c_2 {

    /**
     * Exists only while the current theme has glow; updateEffect creates and removes it.
     */
    public d8.c_2 mThemeOverlay;
    /**
     * Stays 0 until setTileIndex runs, and b0 treats 0 as nothing to restore.
     */
    public int mTileIndex;
    /**
     * refreshLabel may replace this object, so a reference kept elsewhere can go stale.
     */
    public NumberLabel mLabel;
    public TileEffect mEffect;

    public ThemedTile(float x, float y) {
        super(x, y, 110, 110, GameResources.tileBaseRegion, GameResources.getVertexBufferObjectManager());
        // The label's font comes from the theme active at construction; refreshLabel swaps the
        // label later if the theme changes.
        mLabel = createLabel();
        f0(mLabel);
    }

    public final void setTileIndex(int index) {
        mTileIndex = index;

        // The sprite colour comes from tileColors; then the label and overlay are set for the
        // same index.
        o0(ScreenConfig.tileColors.get(mTileIndex));

        mLabel.setNumber(mTileIndex);
        // Tints only an overlay that already exists; an overlay added later is tinted by b0 or the
        // next call here.
        applyTileTexture(mTileIndex);
    }

    public final void applyTileTexture(int index) {
        final d8.c_2 slot = mThemeOverlay;
        if (slot != null) {
            // CYBERPUNK and GLASS tint the overlay per tile value; the others use a fixed colour.
            final ThemePalettes.GameTheme theme = ScreenConfig.currentTheme;
            j9.a_2 overlayColor;
            if (theme != ThemePalettes.GameTheme.CYBERPUNK && theme != ThemePalettes.GameTheme.GLASS) {
                overlayColor = j9.a_2.g;
            } else {
                overlayColor = ScreenConfig.textColors.get(index);
            }
            // Skips o0 when the overlay already has this colour; Objects.equals also covers a null
            // current colour.
            if (!Objects.equals(slot.u, overlayColor)) {
                slot.o0(overlayColor);
            }
        }
    }

    public final void refreshLabel() {
        // This can be true only when getLabelFont returns null, which needs the GameResources font
        // it picks to be null; otherwise the font check below runs.
        final boolean preferMonoFont = getLabelFont() == null
                && ((ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode)
                    || ScreenConfig.currentTheme == ThemePalettes.GameTheme.TEXTURAL);
        if (!preferMonoFont) {
            // Recreate the label only when its font no longer matches the theme.
            if (!Objects.equals(mLabel.e0, getLabelFont())) {
                // The old label goes through h0 before the replacement receives the current index
                // and is attached with f0.
                mLabel.h0();
                mLabel = createLabel();
                mLabel.setNumber(mTileIndex);
                f0(mLabel);
                p0(true);
            }
        }
    }

    public final NumberLabel createLabel() {
        // The label is placed at half of B and half of C, and its limit of 6 characters holds
        // numbers up to 999999.
        final float labelX = B * 0.5f;
        final float labelY = C * 0.5f;
        m8.a_2 font = getLabelFont();
        if (font == null) {
            // Falls back to fontMain when the font chosen for the theme is null.
            font = GameResources.fontMain;
        }
        NumberLabel label = new NumberLabel(labelX, labelY, font, "", 6);
        label.p = 1;
        return label;
    }

    public final m8.a_2 getLabelFont() {
        m8.a_2 font;
        if ((ScreenConfig.strokeEnabled && ScreenConfig.currentTheme.hasStrokeMode)
                || ScreenConfig.currentTheme == ThemePalettes.GameTheme.TEXTURAL) {
            font = GameResources.strokeFont;
        } else {
            font = GameResources.fontMain;
        }
        return font;
    }

    /**
     * COLORLESS and TEXTURAL use DrawingEffect and COLORFUL uses AmbientEffect. Other themes keep
     * whatever effect is already set, and colour-blind themes override the choice at the end.
     */
    public final void updateEffect() {
        final ThemePalettes.GameTheme theme = ScreenConfig.currentTheme;
        if (theme != ThemePalettes.GameTheme.COLORLESS && theme != ThemePalettes.GameTheme.TEXTURAL) {
            if (theme == ThemePalettes.GameTheme.COLORFUL && !(mEffect instanceof AmbientEffect)) {
                mEffect = new AmbientEffect();
            }
        } else if (!(mEffect instanceof DrawingEffect)) {
            mEffect = new DrawingEffect(this);
        }

        // Runs on every update, before the overlay and shader are chosen, so the label font
        // follows the theme even when the effect is kept.
        refreshLabel();

        if (ScreenConfig.currentTheme.hasGlow) {
            // Built once and kept while glow stays on; a later call with glow still on leaves the
            // overlay and its tint untouched.
            if (mThemeOverlay == null) {
                final float overlayX = B * 0.5f;
                final float overlayY = C * 0.5f;
                mThemeOverlay = new d8.c_2(
                        overlayX, overlayY, 110, 110,
                        GameResources.glowRegion,
                        GameResources.getVertexBufferObjectManager());
                mThemeOverlay.p = 0;
                f0(mThemeOverlay);
                p0(true);
            }
        } else {
            if (mThemeOverlay != null) {
                // Detached with a0 and set to null, so returning to a glow theme builds a fresh
                // overlay.
                a0(mThemeOverlay);
                mThemeOverlay = null;
            }
        }

        o8.g_2 shaderProgram;
        final boolean prefersPattern = (ScreenConfig.colorBlindEnabled
                && ScreenConfig.currentTheme.hasColorBlindMode);
        // A colour-blind theme with colour-blind mode on takes precedence over the per-theme switch below.
        if (prefersPattern) {
            shaderProgram = PatternProgram.Companion.getInstance();
        } else {
            switch (ScreenConfig.currentTheme) {
                case COLORFUL:
                    shaderProgram = ColorTextureShaderProgram.Companion.getInstance();
                    break;
                case COLORLESS: case TEXTURAL:
                    shaderProgram = PatternShaderProgram.Companion.getInstance();
                    break;
                default:
                    shaderProgram = o8.b_2.f();
            }
        }

        // d0 receives the chosen program; o8.b_2.f() supplies it for every theme without a case
        // above.
        d0 = shaderProgram;

        // On colour-blind themes with the switch off, this clears any effect chosen above. Other
        // themes keep it.
        if (ScreenConfig.currentTheme.hasColorBlindMode) {
            // Example: a colour-blind theme that got AmbientEffect above ends with GradientEffect
            // when the switch is on and with no effect when it is off.
            if (ScreenConfig.colorBlindEnabled) {
                if (!(mEffect instanceof GradientEffect)) {
                    mEffect = new GradientEffect(this);
                }
            } else {
                mEffect = null;
            }
        }
    }

    @Override
    public void b0(s7.c_2 pEntityParameterCallable) {
        super.b0(pEntityParameterCallable);
        // A new or pooled tile still at index 0 is left unchanged.
        if (mTileIndex != 0) {
            o0(ScreenConfig.tileColors.get(mTileIndex));

            updateEffect();
            // Runs after updateEffect, so an overlay that updateEffect has just created is tinted
            // as well.
            applyTileTexture(mTileIndex);
        }
    }

    @Override
    public void k0(float timeElapsedSinceLastUpdate) {
        super.k0(timeElapsedSinceLastUpdate);
        // Read once into a local, so the null check and the call use the same effect.
        final TileEffect effect = mEffect;
        if (effect != null) {
            effect.b(timeElapsedSinceLastUpdate);
        }
    }

    @Override
    public void n0(b9.d_2 pGLState, l7.a_2 pCamera) {
        super.n0(pGLState, pCamera);
        final TileEffect effect = mEffect;
        if (effect != null) {
            // The effect draws after the sprite's own super.n0 call, using the same GL state and
            // camera.
            effect.a(pGLState, pCamera);
        }
    }
}
