/*
 * Holds at most one MediaPlayer for the scan sound: initMediaPlayer picks the clip, start plays it
 * and release frees it.
 */
package com.example.kirin.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.example.kirin.R;

/**
 * 扫码提示音：check_state 为 0 时播放成功音，其它播放提醒音
 */
public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer;

    public void initMediaPlayer(Context context, int checkState) {
        // The previous player is freed first, so repeated inits don't keep old native players
        // alive.
        release();
        int raw = checkState == 0 ? R.raw.scan_success : R.raw.scan_warning;
        // create returns null on failure, and start's null check covers that.
        mediaPlayer = MediaPlayer.create(context, raw);
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
