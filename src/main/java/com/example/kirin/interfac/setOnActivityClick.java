/*
 * Callback that reports a tap with an active flag and an id.
 */
package com.example.kirin.interfac;

public interface setOnActivityClick {
    void onActivityClick(boolean isActive, int id);
}
