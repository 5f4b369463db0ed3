/*
 * Callback that carries the position of a clicked item.
 */
package com.example.kirin.interfac;

public interface setOnClickListener {
    void OnClickListener(int position);
}
