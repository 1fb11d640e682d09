package handlers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChainedExceptionHandlerTest {
    @Test
    public void recordsTheCrashAndHandsItToThePreviousHandler() {
        List<Throwable> previous = new ArrayList<>();
        RuntimeException crash = new RuntimeException("boom");
        new ChainedExceptionHandler((thread, error) -> previous.add(error), 1).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, previous.get(0));
        // Background start work may log to CrashReporter too: look for this crash among the records.
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").stream().anyMatch(log -> log.throwable == crash));
    }
}
