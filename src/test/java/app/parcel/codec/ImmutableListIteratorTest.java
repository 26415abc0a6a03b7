package app.parcel.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The iterator of a read-only string list reads the list and refuses every change. */
public class ImmutableListIteratorTest {

    @Test
    public void readsFromTheGivenIndexAndRefusesChanges() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ImmutableListIterator it = new ImmutableListIterator(new ListWrapper(list), 1);

        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals("c", it.previous());
        for (Runnable change : new Runnable[]{it::remove, () -> it.set("x"), () -> it.add("x")}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }
}
