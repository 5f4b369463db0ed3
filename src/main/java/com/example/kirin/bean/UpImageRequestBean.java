/*
 * Pairs a local File to upload with a scene string; both are null until set, and neither is
 * checked here.
 */
package com.example.kirin.bean;

import java.io.File;

public class UpImageRequestBean {
    private File file;
    private String scene;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
