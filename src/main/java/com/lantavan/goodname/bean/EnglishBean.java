/*
 * Serializable record with an int id, an int nameLength and five string fields, all public and
 * also exposed through getters and setters.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

public class EnglishBean implements Serializable {

    public int id;
    public String eIndex;
    public String name;
    /**
     * Stored independently of name; setName does not update it, so the two stay in step only if
     * callers set both.
     */
    public int nameLength;
    public String cnWord;
    public String language;
    public String mean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named geteIndex and seteIndex after the field eIndex, keeping its lowercase first letter
     * after get and set.
     */
    public String geteIndex() {
        return eIndex;
    }

    public void seteIndex(String eIndex) {
        this.eIndex = eIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public String getCnWord() {
        return cnWord;
    }

    public void setCnWord(String cnWord) {
        this.cnWord = cnWord;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not the two ints, e.g. id=1, nameLength=4.
        return "EnglishBean{" +
                "id=" + id +
                ", eIndex='" + eIndex + '\'' +
                ", name='" + name + '\'' +
                ", nameLength=" + nameLength +
                ", cnWord='" + cnWord + '\'' +
                ", language='" + language + '\'' +
                ", mean='" + mean + '\'' +
                '}';
    }
}
