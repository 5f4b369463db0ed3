/*
 * RecyclerView that scrolls itself while running is true, using a Runnable that moves the list and
 * then posts itself again every TIME_AUTO_POLL ms. startRoll and stopRoll switch the flag and add
 * or remove that callback.
 */
package com.example.kirin.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * 16 ms is about one frame at 60 fps; at 2 px a step that is about 62.5 steps a second, or
     * roughly 125 px a second on each axis.
     */
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // Checking the flag lets a step that is already queued end the loop when it runs after
            // stopRoll.
            if (running) {
                // It moves 2 px on both axes; a list with only one scroll direction simply does
                // not move along the other.
                scrollBy(2, 2);
                postDelayed(autoPollTask, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始滚动
     */
    public void startRoll() {
        // Stopping first removes the pending step, so restarting never leaves two self-posting
        // steps running at once.
        if (running) {
            stopRoll();
        }
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止滚动
     */
    public void stopRoll() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
