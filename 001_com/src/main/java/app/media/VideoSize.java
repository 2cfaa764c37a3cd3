package app.media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/**
 * Represents the size of a video.
 */
public final class VideoSize implements Bundleable {
  /** A video size with zero width and height. */
  public static final VideoSize ZERO = new VideoSize(0, 0);

  /**
   * Both toBundle and FROM_BUNDLE read these four keys, so a change here must apply to both.
   */
  private static final String KEY_WIDTH = c6.r0_2.t0(0);
  private static final String KEY_HEIGHT = c6.r0_2.t0(1);
  private static final String KEY_ROTATION = c6.r0_2.t0(2);
  private static final String KEY_PIXEL_RATIO = c6.r0_2.t0(3);

  /** The width of the video. */
  public final int width;

  /** The height of the video. */
  public final int height;

  /** The rotation of the video. */
  public final int rotation;

  /** The ratio of a pixel's width to its height. */
  public final float pixelRatio;

  /** Creates a new instance with the given {@code width} and {@code height}, no rotation and a pixel ratio of 1. */
  public VideoSize(int width, int height) {
    this(width, height, 0, 1);
  }

  /**
   * Creates a new instance with the given {@code width}, {@code height}, {@code rotation} and
   * {@code pixelRatio}.
   */
  public VideoSize(int width, int height, int rotation, float pixelRatio) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.pixelRatio = pixelRatio;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    return width == other.width
        && height == other.height
        && rotation == other.rotation
        && pixelRatio == other.pixelRatio;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotation;
    result = 31 * result + Float.floatToRawIntBits(pixelRatio);
    return result;
  }

  // Bundleable implementation.

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_WIDTH, width);
    bundle.putInt(KEY_HEIGHT, height);
    bundle.putInt(KEY_ROTATION, rotation);
    bundle.putFloat(KEY_PIXEL_RATIO, pixelRatio);
    return bundle;
  }

  /** Object that can restore {@code VideoSize} from a {@link Bundle}. */
  public static final Bundleable.Creator<VideoSize> FROM_BUNDLE =
      bundle -> {
        int width = bundle.getInt(KEY_WIDTH, /* defaultValue= */ 0);
        int height = bundle.getInt(KEY_HEIGHT, /* defaultValue= */ 0);
        int rotation = bundle.getInt(KEY_ROTATION, /* defaultValue= */ 0);
        // A missing entry restores as the constructor defaults: 0 for the ints and 1 for the pixel
        // ratio.
        float pixelRatio = bundle.getFloat(KEY_PIXEL_RATIO, /* defaultValue= */ 1F);
        return new VideoSize(width, height, rotation, pixelRatio);
      };
}
