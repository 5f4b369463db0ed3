/*
 * Holds a name and a list of image url strings; the list is kept by reference, not copied.
 */
package com.example.kirin.bean;

import java.util.List;

public class UserInfoBean {
    private String name;
    private List<String> imageUrl;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
