/*
 * Calls ToastUtil.toast from a worker thread and requires that thread to end within two seconds,
 * then checks that the toast text appears once the main looper has run.
 */
package com.example.kirin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void aToastFromAWorkerThreadIsShownAndTheThreadEnds() throws Exception {
        Thread worker = new Thread(() -> ToastUtil.toast("已保存"));
        // A daemon thread cannot keep the JVM alive if it hangs; the join(2000) limits how long
        // the test waits for it.
        worker.setDaemon(true);
        worker.start();
        worker.join(2000);
        assertFalse(worker.isAlive());

        // Runs the work queued on the main thread before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }
}
