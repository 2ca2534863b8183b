/*
 * Base for scenes drawn over a shared background sprite that uses the textured-color shader
 * program. The constructor builds the sprite and attaches it to the scene. On each n0 call, the
 * sprite writes elapsedTime to the shader's time uniform and binds the noise texture. In the
 * COLORFUL theme it also writes a hue that cycles every 15 seconds.
 */
package app.game.scene;

import android.graphics.Color;
import android.opengl.GLES20;

import ads.GameResources;
import app.game.ScreenConfig;
import app.game.theme.ThemePalettes;
import app.shader.TexturedColorProgram;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScene extends Screen {
  public final d8.e_2 background;

  /**
   * Adds each deltaTime to elapsedTime after the normal k0 work, so the shader animation advances
   * only while k0 is called.
   */
  @Override
  public void k0(float deltaTime) {
    super.k0(deltaTime);
    elapsedTime = elapsedTime + deltaTime;
  }

  public BaseScene() {
    // Worked example: a board region 300 high puts the sprite's y at 660 - 150 = 510.
    float baseYPosition = 660.0f - (GameResources.boardRegion.getHeight() * 0.5f);
    float frameWidth = GameResources.frameRegion.getWidth();
    float frameHeight = GameResources.frameRegion.getHeight();
    d8.e_2 backgroundSprite = new d8.e_2(
        240.0f,
        baseYPosition,
        frameWidth,
        frameHeight,
        GameResources.frameRegion,
        GameResources.getVertexBufferObjectManager(),
        TexturedColorProgram.Companion.getInstance()
    ) {
      @Override
      public void n0(b9.d_2 pGLState, l7.a_2 pCamera) {
        Intrinsics.checkNotNullParameter(pGLState, "pGLState");
        Intrinsics.checkNotNullParameter(pCamera, "pCamera");
        super.n0(pGLState, pCamera);

        // Set animation timer for shader (used for color cycling)
        GLES20.glUniform1f(TexturedColorProgram.Companion.getInstance().timeLocation, BaseScene.this.elapsedTime);

        // Bind the background texture map
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GameResources.noiseTexture.k(pGLState, GLES20.GL_TEXTURE1);
        // Unit 0 is made active again so that later texture binds do not replace the noise texture
        // on unit 1.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        if (ScreenConfig.currentTheme == ThemePalettes.GameTheme.COLORFUL) {
          float normalizedTime = BaseScene.this.elapsedTime % 15.0f;
          // Java's % keeps the dividend's sign, so an elapsedTime of -3 gives -3 here and is
          // shifted to 12, keeping the phase in [0, 15).
          if (normalizedTime != 0.0f && Math.signum(normalizedTime) != Math.signum(15.0f)) {
            normalizedTime += 15.0f;
          }

          // Cycle the hue once every 15 seconds
          float hueValue = (normalizedTime / 15.0f) * 360.0f;
          int hsvColor = Color.HSVToColor(new float[]{hueValue, 1.0f, 0.5f});
          // Each shift-and-mask takes one 8-bit channel from the packed ARGB int, and dividing by
          // 255 maps it to 0..1; hue 0 gives roughly (0.5, 0, 0).
          GLES20.glUniform3f(
              TexturedColorProgram.Companion.getInstance().colorLocation,
              ((hsvColor >> 16) & 0xff) / 255.0f,
              ((hsvColor >> 8) & 0xff) / 255.0f,
              (hsvColor & 0xff) / 255.0f
          );
        }
      }
    };

    this.background = backgroundSprite;
    backgroundSprite.E(0.0f);
    f0(backgroundSprite);
  }

  /**
   * Running sum of the deltaTime values from k0; subclasses may also assign it directly.
   */
  public float elapsedTime;
}
