/*
 * Holds one 星座's data as plain fields: thirteen Strings and the int resId. Setters store values
 * unchecked and getters return them, so every String is null until set. The class is Serializable
 * without a declared serialVersionUID, so one is computed from its structure. Adding, removing or
 * renaming a member therefore makes copies serialized earlier fail to deserialize.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * 星座: its name, icon, date range and the texts ConstellationDetailsAdapter shows row by row.
 */
public class Constellation implements Serializable {
    private String title;
    /**
     * An Android resource id. It stays 0 until set, and 0 is never a valid resource id.
     */
    private int resId;
    private String birthday2;
    private String character;
    private String pairing;
    private String element;
    private String color;
    /**
     * en_name keeps its underscore in the accessors, getEn_name and setEn_name, as EQ keeps its
     * capitals in getEQ and setEQ.
     */
    private String en_name;
    private String career;
    private String love;
    private String health;
    private String celebrity;
    /**
     * Like every other String here, nothing limits its length or format.
     */
    private String EQ;
    private String declaration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public void setBirthday2(String birthday2) {
        this.birthday2 = birthday2;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getPairing() {
        return pairing;
    }

    public void setPairing(String pairing) {
        this.pairing = pairing;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getCelebrity() {
        return celebrity;
    }

    public void setCelebrity(String celebrity) {
        this.celebrity = celebrity;
    }

    public String getEQ() {
        return EQ;
    }

    public void setEQ(String EQ) {
        this.EQ = EQ;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }
}
