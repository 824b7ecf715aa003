/*
 * Serializable container grouping three strings, a float score, five ints, five nested ScoreInfo
 * objects, a list of NameInfo and a LastNameInfo. All fields are private behind plain getters and
 * setters, and toString is used for logging.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the nested objects and the list, so each of their runtime types
 * must be serializable or writeObject throws NotSerializableException.
 */
public class CNNameDetails implements Serializable {
    private String names;
    /**
     * Primitive fields default to 0 or 0.0 when never set, so an unset score cannot be told apart
     * from a real zero.
     */
    private float name_score;
    private int tiange;
    private int dige;
    private int renge;
    private int zongge;
    private int waige;
    private String sancai;
    private ScoreInfo tiange_info;
    private ScoreInfo renge_info;
    private ScoreInfo dige_info;
    private ScoreInfo sancai_info;
    private ScoreInfo wuxingxiang;
    private String shuxiang;
    /**
     * Held by reference: setNames_info stores the caller's list and getNames_info returns that
     * same list, so a change made through either side shows up in this object.
     */
    private List<NameInfo> names_info;
    private LastNameInfo lastname_info;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public float getName_score() {
        return name_score;
    }

    public void setName_score(float name_score) {
        this.name_score = name_score;
    }

    public int getTiange() {
        return tiange;
    }

    public void setTiange(int tiange) {
        this.tiange = tiange;
    }

    public int getDige() {
        return dige;
    }

    public void setDige(int dige) {
        this.dige = dige;
    }

    public int getRenge() {
        return renge;
    }

    public void setRenge(int renge) {
        this.renge = renge;
    }

    public int getZongge() {
        return zongge;
    }

    public void setZongge(int zongge) {
        this.zongge = zongge;
    }

    public int getWaige() {
        return waige;
    }

    public void setWaige(int waige) {
        this.waige = waige;
    }

    public String getSancai() {
        return sancai;
    }

    public void setSancai(String sancai) {
        this.sancai = sancai;
    }

    public ScoreInfo getTiange_info() {
        return tiange_info;
    }

    public void setTiange_info(ScoreInfo tiange_info) {
        this.tiange_info = tiange_info;
    }

    public ScoreInfo getRenge_info() {
        return renge_info;
    }

    public void setRenge_info(ScoreInfo renge_info) {
        this.renge_info = renge_info;
    }

    public ScoreInfo getDige_info() {
        return dige_info;
    }

    public void setDige_info(ScoreInfo dige_info) {
        this.dige_info = dige_info;
    }

    public ScoreInfo getSancai_info() {
        return sancai_info;
    }

    public void setSancai_info(ScoreInfo sancai_info) {
        this.sancai_info = sancai_info;
    }

    public ScoreInfo getWuxingxiang() {
        return wuxingxiang;
    }

    public void setWuxingxiang(ScoreInfo wuxingxiang) {
        this.wuxingxiang = wuxingxiang;
    }

    public List<NameInfo> getNames_info() {
        return names_info;
    }

    public void setNames_info(List<NameInfo> names_info) {
        this.names_info = names_info;
    }

    public LastNameInfo getLastname_info() {
        return lastname_info;
    }

    public void setLastname_info(LastNameInfo lastname_info) {
        this.lastname_info = lastname_info;
    }

    public String getShuxiang() {
        return shuxiang;
    }

    public void setShuxiang(String shuxiang) {
        this.shuxiang = shuxiang;
    }

    @Override
    public String toString() {
        // Omits shuxiang and lastname_info, so those two never appear in log output. The nested
        // objects and the list print through their own toString, and a null one prints unquoted,
        // e.g. tiange_info=null.
        return "CNNameDetails{" +
                "names='" + names + '\'' +
                ", name_score=" + name_score +
                ", tiange=" + tiange +
                ", dige=" + dige +
                ", renge=" + renge +
                ", zongge=" + zongge +
                ", waige=" + waige +
                ", sancai='" + sancai + '\'' +
                ", tiange_info=" + tiange_info +
                ", renge_info=" + renge_info +
                ", dige_info=" + dige_info +
                ", sancai_info=" + sancai_info +
                ", wuxingxiang=" + wuxingxiang +
                ", names_info=" + names_info +
                '}';
    }
}
