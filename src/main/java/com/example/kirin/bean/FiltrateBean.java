/*
 * Plain mutable holder for one selectable option with a title, an int id, a select flag, an int
 * filtrate value and an imgShow flag. Nothing links one option to another, so keeping a selection
 * exclusive falls to whoever calls setSelect across the set.
 */
package com.example.kirin.bean;

public class FiltrateBean {
    private String title;
    private int id;
    private boolean select;
    private int filtrate;
    private boolean imgShow;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getFiltrate() {
        return filtrate;
    }

    public void setFiltrate(int filtrate) {
        this.filtrate = filtrate;
    }

    public boolean isImgShow() {
        return imgShow;
    }

    public void setImgShow(boolean imgShow) {
        this.imgShow = imgShow;
    }
}
