/*
 * Callback taking an int code; PromptDialog sends 1 for tv_sure and 0 for tv_again.
 */
package com.example.kirin.interfac;

public interface setOnItemClickListener {
    void OnItemClickListener(int position);
}
