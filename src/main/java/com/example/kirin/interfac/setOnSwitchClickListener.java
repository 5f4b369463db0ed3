/*
 * Click callback that receives a String passed as currentText.
 */
package com.example.kirin.interfac;

public interface setOnSwitchClickListener {
    void onClick(String currentText);
}
