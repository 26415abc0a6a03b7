package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.batch.ApplicationHolder;
import app.cache4.RolloutGate;
import app.core.AppSdk;
import app.parcel.TableParcel;
import app.refresh.RefresherImpl;
import j.g.z.L;
import sdk.analytics.cache.settings.Setting;

/** A channel sends at most 100 events a batch; the threshold refresh settings travel in a Parcel; rollout buckets. */
@RunWith(RobolectricTestRunner.class)
public class BatchRulesTest {

    @Test
    public void eventsGoOutInBatchesOfAHundred() {
        AppSdk.context = RuntimeEnvironment.getApplication();
        List<Integer> sizes = new ArrayList<>();
        ApplicationHolder channel = new ApplicationHolder() {
            @Override
            public void flushBatches(List<List<L>> batches, Setting setting, int limit) {
                for (List<L> batch : batches) {
                    sizes.add(batch.size());
                }
            }
        };
        for (int i = 0; i < 250; i++) {
            channel.items.add(new L());
        }
        channel.batchItems(new Bundle());
        assertEquals(List.of(100, 100, 50), sizes);
    }

    @Test
    public void refreshSettingsSurviveTheParcel() {
        Parcel parcel = Parcel.obtain();
        TableParcel.wrap(new RefresherImpl(5L, 1 << 2)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TableParcel copy = TableParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(copy.isEnabled(5L, 2, 0));
        assertFalse(copy.isEnabled(4L, 2, 0));
        assertFalse(copy.isEnabled(5L, 1, 0));
    }

    @Test
    public void aRolloutHoldsTheBucketsBelowItsPercent() {
        int bucket = RolloutGate.bucket(RuntimeEnvironment.getApplication());
        assertEquals(bucket, RolloutGate.bucket(RuntimeEnvironment.getApplication()));
        assertTrue(RolloutGate.check(RuntimeEnvironment.getApplication(), bucket + 1));
        assertFalse(RolloutGate.check(RuntimeEnvironment.getApplication(), bucket));
    }
}
