/*
 * Checks PendingTask both ways. A succeeded task returns its result and calls a listener once. A
 * failed one throws its own exception when the type matches, wraps it otherwise, and calls no
 * listener.
 */
package services.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PendingTaskTest {

    /**
     * Collects every result a listener receives, so an empty list proves it was never called.
     */
    private final List<String> heard = new ArrayList<>();
    private final SuccessListener<String> listener = new SuccessListener<String>() {
        @Override
        public void onSuccess(String result) {
            heard.add(result);
        }
    };

    @Test
    public void succeededTaskGivesItsResult() throws IOException {
        PendingTask<String> task = new PendingTask<>("done", null);

        assertEquals("done", task.getResult(IOException.class));
        task.addOnSuccessListener(listener);
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void failedTaskThrowsItsExceptionAndCallsNoListener() {
        IOException failure = new IOException("no");
        PendingTask<String> task = new PendingTask<>(null, failure);

        try {
            task.getResult(IOException.class);
            fail();
        } catch (IOException e) {
            assertSame(failure, e);
        }
        try {
            // IllegalArgumentException does not match the IOException, so the failure comes back
            // as the cause of an IllegalStateException.
            task.getResult(IllegalArgumentException.class);
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e.getCause());
        }
        task.addOnSuccessListener(listener);
        assertEquals(List.of(), heard);
    }
}
