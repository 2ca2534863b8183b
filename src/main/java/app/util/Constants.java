/*
 * Holds shared lookup tables and small static guards, and acts as an ObjectConsumer that runs each
 * Action it receives. The class has no instance state, so DEFAULT and HOLDER differ only in
 * identity. sharedInstance stays null unless it is assigned from outside this class.
 */
package app.util;

import com.fendanor.game2048.R;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

import shared.Action;
import shared.KotlinSupport;
import shared.ObjectConsumer;

public class Constants implements ObjectConsumer {
  public static Constants sharedInstance;

  public static final Constants DEFAULT = new Constants();
  public static final int[] CHANNEL_COUNTS = new int[] {1, 2, 3, 6};
  public static final int[] SAMPLE_RATES = new int[] {48_000, 44_100, 32_000};
  public static final int[] CHANNEL_MAP = new int[] {
          2,
          1,
          2,
          3,
          3,
          4,
          4,
          5,
  };
  public static final Constants HOLDER = new Constants();

  /**
   * An input that is not an Action throws ClassCastException, and a null input throws
   * NullPointerException.
   */
  @Override
  public void accept(Object input) {
    ((Action) input).perform();
  }

  /**
   * Reads from a TypedArray built with this array go by position, so index 0 is minWidth and index
   * 12 is contentPaddingTop; reordering the entries shifts every read.
   */
  public static final int[] CARD_VIEW_ATTRS = {
          android.R.attr.minWidth,
          android.R.attr.minHeight,
          R.attr.cardBackgroundColor,
          R.attr.cardCornerRadius,
          R.attr.cardElevation,
          R.attr.cardMaxElevation,
          R.attr.cardPreventCornerOverlap,
          R.attr.cardUseCompatPadding,
          R.attr.contentPadding,
          R.attr.contentPaddingBottom,
          R.attr.contentPaddingLeft,
          R.attr.contentPaddingRight,
          R.attr.contentPaddingTop,
  };

  public static final Set namesOf(SerialDescriptor descriptor) {
    return KotlinSupport.serialNames(descriptor);
  }

  public static Object requireNonNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return reference;
  }

  /**
   * For a class with no canonical name, such as an anonymous class, the message reads "null must
   * be set".
   */
  public static void requireSet(Object instance, Class<?> componentClass) {
    if (instance == null) {
      throw new IllegalStateException(componentClass.getCanonicalName() + " must be set");
    }
  }
}
