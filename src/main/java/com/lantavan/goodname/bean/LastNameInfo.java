/*
 * Mutable serializable record for one surname entry: an int id plus four String fields, each read
 * and written through a plain getter and setter pair with no checks.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * 姓氏表
 */
public class LastNameInfo implements Serializable {
    /**
     * A plain int, so a record whose id was never set reads 0, while the String fields read null
     * until they are set.
     */
    private int id;
    private String 姓;
    private String 姓氏起源;
    private String 聚集地;
    private String 历史名人;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get姓() {
        return 姓;
    }

    public void set姓(String 姓) {
        this.姓 = 姓;
    }

    public String get姓氏起源() {
        return 姓氏起源;
    }

    public void set姓氏起源(String 姓氏起源) {
        this.姓氏起源 = 姓氏起源;
    }

    public String get聚集地() {
        return 聚集地;
    }

    public void set聚集地(String 聚集地) {
        this.聚集地 = 聚集地;
    }

    public String get历史名人() {
        return 历史名人;
    }

    public void set历史名人(String 历史名人) {
        this.历史名人 = 历史名人;
    }
}
