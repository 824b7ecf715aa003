/*
 * Adds four String fields with plain accessors to whatever SanCaiInfo holds, so one object carries
 * both the inherited entries and these four. Unset fields stay null.
 */
package com.lantavan.goodname.bean;

/**
 * 数理解说（天格、人格、地格、五行象）；三才的解说也是它，所以带有三才配置表的各项
 */
public class ScoreInfo extends SanCaiInfo {
    private String 解释三;
    private String 基业;
    private String 含义;
    private String 数理暗示;

    public String get解释三() {
        return 解释三;
    }

    public void set解释三(String 解释三) {
        this.解释三 = 解释三;
    }

    public String get基业() {
        return 基业;
    }

    public void set基业(String 基业) {
        this.基业 = 基业;
    }

    public String get含义() {
        return 含义;
    }

    public void set含义(String 含义) {
        this.含义 = 含义;
    }

    public String get数理暗示() {
        return 数理暗示;
    }

    public void set数理暗示(String 数理暗示) {
        this.数理暗示 = 数理暗示;
    }
}
