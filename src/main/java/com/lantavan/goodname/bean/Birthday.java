/*
 * Serializable record made of an int id plus seventeen string fields. Each field is public and is
 * also reachable through a plain getter and setter. toString renders all of them for logging.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class Birthday implements Serializable {

    /**
     * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    public int id;
    /**
     * Every string field starts as null; the accessors do no checks, so a null stays null and
     * prints as null in toString.
     */
    public String gn;
    public String nn;
    public String suici;
    public String tszf;
    public String wuxing;
    public String chong;
    public String pzbj;
    public String jsyq;
    public String yi;
    public String xsyq;
    public String ji;
    public String shuxing;
    public String constellation;
    public String xinxiu;
    public String solar_terms;
    public String season;
    public String holiday;

    /**
     * The public fields and these accessors touch the same storage, so a write through either one
     * is seen by both.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public String getNn() {
        return nn;
    }

    public void setNn(String nn) {
        this.nn = nn;
    }

    public String getSuici() {
        return suici;
    }

    public void setSuici(String suici) {
        this.suici = suici;
    }

    public String getTszf() {
        return tszf;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getChong() {
        return chong;
    }

    public void setChong(String chong) {
        this.chong = chong;
    }

    public String getPzbj() {
        return pzbj;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getXsyq() {
        return xsyq;
    }

    public void setXsyq(String xsyq) {
        this.xsyq = xsyq;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getShuxing() {
        return shuxing;
    }

    public void setShuxing(String shuxing) {
        this.shuxing = shuxing;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getXinxiu() {
        return xinxiu;
    }

    public void setXinxiu(String xinxiu) {
        this.xinxiu = xinxiu;
    }

    /**
     * The accessor names keep the field's underscore, so getSolar_terms and setSolar_terms mirror
     * solar_terms exactly.
     */
    public String getSolar_terms() {
        return solar_terms;
    }

    public void setSolar_terms(String solar_terms) {
        this.solar_terms = solar_terms;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order and quotes each string. For example, id 3
        // with gn set to x and everything else null yields Birthday{id=3, gn='x', nn='null', ...}.
        return "Birthday{" +
                "id=" + id +
                ", gn='" + gn + '\'' +
                ", nn='" + nn + '\'' +
                ", suici='" + suici + '\'' +
                ", tszf='" + tszf + '\'' +
                ", wuxing='" + wuxing + '\'' +
                ", chong='" + chong + '\'' +
                ", pzbj='" + pzbj + '\'' +
                ", jsyq='" + jsyq + '\'' +
                ", yi='" + yi + '\'' +
                ", xsyq='" + xsyq + '\'' +
                ", ji='" + ji + '\'' +
                ", shuxing='" + shuxing + '\'' +
                ", constellation='" + constellation + '\'' +
                ", xinxiu='" + xinxiu + '\'' +
                ", solar_terms='" + solar_terms + '\'' +
                ", season='" + season + '\'' +
                ", holiday='" + holiday + '\'' +
                '}';
    }
}
