package app.barcode.vision.internal;

import app.sdk.vision.barcode.internal.internal.IndexedListIterator;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

/** Iterates over a {@link zzp} list, starting at the given index. */
public final class DetectionsView extends IndexedListIterator {
  public final zzp detections;

  /**
   * The list size is passed once at construction, not re-read on each step.
   */
  public DetectionsView(zzp list, int i) {
    super(list.size(), i);
    this.detections = list;
  }

  @Override
  public final Object get(int i) {
    return this.detections.get(i);
  }
}
