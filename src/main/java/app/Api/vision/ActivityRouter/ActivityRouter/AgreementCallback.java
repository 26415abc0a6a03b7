/*
 * Holds one android.media.Image and exposes it and its planes; getPlanes reads from the image on
 * every call.
 */
package app.Api.vision.ActivityRouter.ActivityRouter;

import android.media.Image;

public final class AgreementCallback {

  public final Image image;

  public AgreementCallback(Image image) {
        this.image = image;
    }

  public final Image.Plane[] getPlanes() {
        return this.image.getPlanes();
    }

  public final Image getImage() {
        return this.image;
    }
}
