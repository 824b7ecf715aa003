package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * One row of the fortune or raise table of data.db: its id, its category and the title shown in
 * the list.
 */
public class NameItem implements Serializable {

    private int _id;
    private int category_id;
    private String title;
    private String category_title;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }
}
