package com.calsato.api.impl.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class TaskChainTest {
    private final Executor direct = new CachePolicy();
    private final List<String> seen = new ArrayList<>();

    private <T> void listen(Task<T> task) {
        task.addOnSuccessListener(direct, result -> seen.add("success " + result))
                .addOnFailureListener(direct, e -> seen.add("failure " + e.getMessage()))
                .addOnCompleteListener(direct, t -> seen.add("complete " + t.isSuccessful()));
    }

    @Test
    public void callCompletesWithItsResult() {
        Task<Integer> task = AssetNames.call(direct, () -> 6 * 7);
        listen(task);
        assertEquals(Arrays.asList("success 42", "complete true"), seen);
        assertEquals(Integer.valueOf(42), task.getResult());
    }

    @Test
    public void failingCallFailsTheTask() throws Exception {
        IOException down = new IOException("down");
        Task<Integer> task = AssetNames.call(direct, () -> {
            throw down;
        });
        listen(task);
        assertEquals(Arrays.asList("failure down", "complete false"), seen);
        assertSame(down, task.getException());
        try {
            task.getResult();
            fail();
        } catch (RuntimeExecutionException e) {
            assertSame(down, e.getCause());
        }
        try {
            task.getResult(IOException.class);
            fail();
        } catch (IOException e) {
            assertSame(down, e);
        }
    }

    @Test
    public void cancelledTokenCancelsTheTaskOnTheMainThread() {
        CacheUtil token = new CacheUtil();
        ApplicationHolder<String> holder = new ApplicationHolder<>(token);
        listen(holder.getTask());
        token.complete();
        assertFalse(holder.getTask().isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.getTask().isCanceled());
        assertEquals(Arrays.asList("complete false"), seen);
        try {
            holder.getTask().getResult();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
