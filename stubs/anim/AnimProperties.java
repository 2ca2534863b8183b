// Shim: Lottie's com.airbnb.lottie.LottieProperty under an obfuscated name; hands on to it.
package anim;

import com.airbnb.lottie.LottieProperty;

public final class AnimProperties {
    public static final Integer COLOR_PROPERTY = LottieProperty.COLOR;
}
