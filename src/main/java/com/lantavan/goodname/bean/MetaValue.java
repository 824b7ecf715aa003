package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * The project an order was placed for.
 */
public class MetaValue implements Serializable {
    private String project_name;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
