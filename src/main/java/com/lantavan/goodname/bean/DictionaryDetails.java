/*
 * Serializable record of an int id and fourteen private string fields with plain getters and
 * setters, plus a toString that prints every field.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and any field
 * change makes earlier serialized copies fail to load.
 */
public class DictionaryDetails implements Serializable {

    /**
     * Left at 0 if never assigned; string fields start as null and are stored and returned without
     * checks.
     */
    private int id;
    private String hanzi;
    private String jianti;
    private String fanti;
    private String jiantibihuashu;
    private String kangxibihuashu;
    private String pinyin1;
    private String pinyin2;
    private String shengmu;
    private String yunmu;
    private String bushou;
    private String wuxingshuxing;
    private String wubi;
    private String jibenjieshi;
    private String xiangxijieshi;

    /**
     * Getters return the stored reference directly; because String is immutable, callers cannot
     * change this object through them.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHanzi() {
        return hanzi;
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }

    public String getJianti() {
        return jianti;
    }

    public void setJianti(String jianti) {
        this.jianti = jianti;
    }

    public String getFanti() {
        return fanti;
    }

    public void setFanti(String fanti) {
        this.fanti = fanti;
    }

    public String getJiantibihuashu() {
        return jiantibihuashu;
    }

    public void setJiantibihuashu(String jiantibihuashu) {
        this.jiantibihuashu = jiantibihuashu;
    }

    public String getKangxibihuashu() {
        return kangxibihuashu;
    }

    public void setKangxibihuashu(String kangxibihuashu) {
        this.kangxibihuashu = kangxibihuashu;
    }

    public String getPinyin1() {
        return pinyin1;
    }

    /**
     * Assigns pinyin1 even though the method is spelled setPingyin1. A tool that pairs accessors
     * by property name therefore sees getPinyin1 and setPingyin1 as separate properties, so call
     * it by this exact name.
     */
    public void setPingyin1(String pingyin1) {
        this.pinyin1 = pingyin1;
    }

    public String getPinyin2() {
        return pinyin2;
    }

    public void setPinyin2(String pinyin2) {
        this.pinyin2 = pinyin2;
    }

    public String getShengmu() {
        return shengmu;
    }

    public void setShengmu(String shengmu) {
        this.shengmu = shengmu;
    }

    public String getYunmu() {
        return yunmu;
    }

    public void setYunmu(String yunmu) {
        this.yunmu = yunmu;
    }

    public String getBushou() {
        return bushou;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public String getWuxingshuxing() {
        return wuxingshuxing;
    }

    public void setWuxingshuxing(String wuxingshuxing) {
        this.wuxingshuxing = wuxingshuxing;
    }

    public String getWubi() {
        return wubi;
    }

    public void setWubi(String wubi) {
        this.wubi = wubi;
    }

    public String getJibenjieshi() {
        return jibenjieshi;
    }

    public void setJibenjieshi(String jibenjieshi) {
        this.jibenjieshi = jibenjieshi;
    }

    public String getXiangxijieshi() {
        return xiangxijieshi;
    }

    public void setXiangxijieshi(String xiangxijieshi) {
        this.xiangxijieshi = xiangxijieshi;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order with strings in single quotes. For example, id 7 with
        // hanzi set to a and nothing else yields DictionaryDetails{id=7, hanzi='a', jianti='null',
        // ...}.
        return "DictionaryDetails{" +
                "id=" + id +
                ", hanzi='" + hanzi + '\'' +
                ", jianti='" + jianti + '\'' +
                ", fanti='" + fanti + '\'' +
                ", jiantibihuashu='" + jiantibihuashu + '\'' +
                ", kangxibihuashu='" + kangxibihuashu + '\'' +
                ", pinyin1='" + pinyin1 + '\'' +
                ", pinyin2='" + pinyin2 + '\'' +
                ", shengmu='" + shengmu + '\'' +
                ", yunmu='" + yunmu + '\'' +
                ", bushou='" + bushou + '\'' +
                ", wuxingshuxing='" + wuxingshuxing + '\'' +
                ", wubi='" + wubi + '\'' +
                ", jibenjieshi='" + jibenjieshi + '\'' +
                ", xiangxijieshi='" + xiangxijieshi + '\'' +
                '}';
    }
}
