package com.lantavan.goodname.bean;

/**
 * An article from the server: its title and its body as HTML.
 */
public class ItemData {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
