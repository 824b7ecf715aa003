package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * A collected name: its row id in collects, the full name, its surname and its score.
 */
public class ChName implements Serializable {
    private int id;
    private String name;
    private String xing;
    private float score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
