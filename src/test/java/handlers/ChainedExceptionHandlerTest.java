package handlers;

import static org.junit.Assert.assertSame;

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
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CrashReporter");
        assertSame(crash, logs.get(logs.size() - 1).throwable);
    }
}
