/*
 * Serializable holder pairing a name with an int resIds and a Class reference.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

public class AddItem implements Serializable {
    public String name;
    public int resIds;
    public Class aClass;

    public AddItem() {
    }

    public AddItem(String name) {
        this.name = name;
    }
}
