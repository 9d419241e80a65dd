/*
 * Configures the Cast framework with a receiver application id read from string resources and a
 * media notification that offers a stop-casting action and opens MainActivity. MainActivity also
 * serves as the expanded controller, and a custom image picker is attached. The picker chooses
 * artwork from the media metadata by the requested image type and turns bad indices or missing
 * images into null.
 */
package tv.renlera.replay.cast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

import tv.renlera.allformat.player.R;
import tv.renlera.replay.MainActivity;

public class FxCastOptionsProvider implements OptionsProvider {
  @Override
  public CastOptions getCastOptions(Context context) {
    // The index array places the single stop-casting action, at position 0, in the notification's
    // compact view.
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
        .setActions(Arrays.asList(new String[]{"com.google.android.gms.cast.framework.action.STOP_CASTING"}),new int[]{0})
        .setTargetActivityClassName(MainActivity.class.getName())
        .build();
    CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
        .setImagePicker(new CastImagePicker())
        .setNotificationOptions(notificationOptions)
        .setExpandedControllerActivityClassName(MainActivity.class.getName())
        .build();
    return new CastOptions.Builder()
        .setReceiverApplicationId(context.getString(R.string.cast_app_id))
        .setCastMediaOptions(mediaOptions)
        .build();
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    // No session providers are supplied beyond the Cast default.
    return null;
  }

  public static class CastImagePicker extends ImagePicker {
    public CastImagePicker() {}

    // Uses the only image when just one exists, otherwise the one at the given index.
    public final WebImage selectImage(List<WebImage> images, int index) {
      try {
        // A single image is returned for index 0 or 1. With two images and index 2, this check
        // passes but get throws, and the catch below yields null. An empty list with index 0
        // reaches the final else and returns null, and a null list throws inside the try and is
        // caught the same way.
        if (index > images.size()) {
          return null;
        } else {
          if (images.size() == 1) {
            return images.get(0);
          } else if (images.size() > 1) {
            return images.get(index);
          } else {
            return null;
          }
        }
      } catch (Exception ex) {
      }
      return null;
    }

    @Override
    public WebImage onPickImage(MediaMetadata metadata, @NonNull ImageHints hint) {
      WebImage image = null;
      if (metadata != null && metadata.hasImages()) {
        List<WebImage> images = metadata.getImages();
        // Hint type 1 asks for the image at index 1 and type 2 for index 0; every other type, and
        // metadata without images, returns null.
        switch (hint.getType()) {
          case 1:
            image = selectImage(images, 1);
            break;
          case 2:
            image = selectImage(images, 0);
            break;
          default:
            break;
        }
      }
      return image;
    }
  }
}
