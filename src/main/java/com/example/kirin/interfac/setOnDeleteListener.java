/*
 * Callback that reports a delete action for the item at a position.
 */
package com.example.kirin.interfac;

public interface setOnDeleteListener {
    void OnDeleteListener(int position);
}
