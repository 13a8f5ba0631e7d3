/*
 * Checks that Utils stores and reads back the swap size in preferences, and that commandToRun
 * returns a command's output and throws when the command cannot run.
 */
package ram.swap.virtual.memory.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ram.swap.virtual.memory.boost.Utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void swapSizeIsZeroUntilSavedThenReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, Utils.getSwapSize(context));
        // 512 × 1024 × 1024 = 536870912 bytes, 512 MiB, written as a long.
        Utils.setSwapSize(context, 512L * 1024 * 1024);
        assertEquals(512L * 1024 * 1024, Utils.getSwapSize(context));
    }

    @Test
    public void commandToRunReturnsStdoutAndFailsLoudly() {
        // Output comes back with echo's trailing newline kept.
        assertEquals("swap on\n", Utils.commandToRun("echo swap on"));
        // A command that cannot run must throw RuntimeException rather than return empty output.
        assertThrows(RuntimeException.class, () -> Utils.commandToRun("no-such-command-for-swap"));
    }
}
