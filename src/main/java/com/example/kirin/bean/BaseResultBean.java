/*
 * Status fields shared by every result bean here: a success flag, an int code, and two separate
 * text fields, msg and message. Because this class is Serializable, every subclass is too, though
 * a nested data type is serializable only if it declares so itself.
 */
package com.example.kirin.bean;

import java.io.Serializable;

public class BaseResultBean implements Serializable {
    private boolean success;
    private String msg;
    private String message;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
