/*
 * Callback that reports a number change as an action code plus an item position.
 */
package com.example.kirin.interfac;

public interface setOnNumChangeListener {
    void OnNumChangeListener(int action, int position);
}
