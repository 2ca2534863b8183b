/*
 * String helpers and a singleton s7.c_2 visitor. getStringResource loads a string resource and
 * fails with the given message if the result is null. The visitor refreshes labels on ThemedTile
 * entities and ignores everything else.
 */
package app.game.scene;

import app.shader.ThemedTile;

import com.fendanor.game2048.Game;

import kotlin.jvm.internal.Intrinsics;

public final class TextUtils2
    implements s7.c_2 {
  public static final TextUtils2 INSTANCE = new TextUtils2();

  public static String buildString(int capacity, String text, int number) {
    // The capacity only presizes the builder; buildString(16, "Score: ", 5) gives "Score: 5".
    return new StringBuilder(capacity).append(text).append(number).toString();
  }

  public static String getStringResource(Game.GameCompanion companion, int resId, String message) {
    String str = companion.getInstance().getString(resId);
    Intrinsics.checkNotNullExpressionValue(str, message);
    return str;
  }

  @Override
  public void a(Object pEntity) {
    // Throws ClassCastException if the object passed in is not an s7.b_2.
    s7.b_2 entity = (s7.b_2) pEntity;
    if (entity instanceof ThemedTile) {
      ((ThemedTile) entity).refreshLabel();
    }
  }
}
