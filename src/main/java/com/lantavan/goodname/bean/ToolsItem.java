package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * A row of the tools tab: its icon (a drawable id), title and one line of commentary.
 */
public class ToolsItem implements Serializable {
    private int ids;
    private String title;
    private String title_commentary;

    public ToolsItem(int ids, String title, String title_commentary) {
        this.ids = ids;
        this.title = title;
        this.title_commentary = title_commentary;
    }

    public int getIds() {
        return ids;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_commentary() {
        return title_commentary;
    }
}
