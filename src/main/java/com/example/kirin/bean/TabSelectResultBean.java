/*
 * A plain selectable tab holding a name, a selected flag, a size and an id; it does not extend
 * BaseResultBean.
 */
package com.example.kirin.bean;

/**
 * 属性标签：名称、是否选中、任务量（字典 ext4）、字典编码。
 */
public class TabSelectResultBean {
    private String name;
    /**
     * select starts false, and size and id start at 0, until they are set.
     */
    private boolean select;
    private int size;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
