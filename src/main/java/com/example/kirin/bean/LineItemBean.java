/*
 * Holds two independent Strings, both null until they are set; no formatting or checking is
 * applied.
 */
package com.example.kirin.bean;

/**
 * 一行标题与内容。
 */
public class LineItemBean {
    private String line_title;
    private String line_info;

    public String getLine_title() {
        return line_title;
    }

    public void setLine_title(String line_title) {
        this.line_title = line_title;
    }

    public String getLine_info() {
        return line_info;
    }

    public void setLine_info(String line_info) {
        this.line_info = line_info;
    }

}
