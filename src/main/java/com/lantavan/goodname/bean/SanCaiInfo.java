/*
 * Mutable serializable record for one 三才 entry, holding an int id and twenty String fields that
 * each have a plain getter and setter. No setter validates or trims its argument, and no field
 * depends on another. Fields may therefore be filled in any order, and a partly filled instance is
 * still usable.
 */
package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * 三才配置表
 */
public class SanCaiInfo implements Serializable {
    /**
     * Defaults to 0 until setId is called; unlike the String fields below, it can never read null.
     */
    private int id;
    /**
     * Key text of the entry; every String field here starts as null, so callers reading an
     * unfilled instance must handle null.
     */
    private String 三才;
    private String 吉凶;
    /**
     * 解释一 and 解释二 are separate fields with independent setters; setting one leaves the other
     * unchanged.
     */
    private String 解释一;
    private String 解释二;
    private String 总论;
    private String 性格;
    private String 意志;
    private String 事业;
    private String 家庭;
    private String 婚姻;
    private String 子女;
    private String 社交;
    private String 精神;
    private String 财运;
    private String 健康;
    private String 老运;
    /**
     * The four 对…的影响 fields are independent Strings like the rest, not computed from 性格 or any
     * other field.
     */
    private String 对基础运的影响;
    private String 对成功运的影响;
    private String 对人际关系的影响;
    private String 对性格的影响;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getters return the stored reference as is, so an unset field yields null.
     */
    public String get三才() {
        return 三才;
    }

    public void set三才(String 三才) {
        this.三才 = 三才;
    }

    public String get吉凶() {
        return 吉凶;
    }

    public void set吉凶(String 吉凶) {
        this.吉凶 = 吉凶;
    }

    public String get解释一() {
        return 解释一;
    }

    public void set解释一(String 解释一) {
        this.解释一 = 解释一;
    }

    public String get解释二() {
        return 解释二;
    }

    public void set解释二(String 解释二) {
        this.解释二 = 解释二;
    }

    public String get总论() {
        return 总论;
    }

    public void set总论(String 总论) {
        this.总论 = 总论;
    }

    public String get性格() {
        return 性格;
    }

    public void set性格(String 性格) {
        this.性格 = 性格;
    }

    public String get意志() {
        return 意志;
    }

    public void set意志(String 意志) {
        this.意志 = 意志;
    }

    public String get事业() {
        return 事业;
    }

    public void set事业(String 事业) {
        this.事业 = 事业;
    }

    public String get家庭() {
        return 家庭;
    }

    public void set家庭(String 家庭) {
        this.家庭 = 家庭;
    }

    public String get婚姻() {
        return 婚姻;
    }

    public void set婚姻(String 婚姻) {
        this.婚姻 = 婚姻;
    }

    public String get子女() {
        return 子女;
    }

    public void set子女(String 子女) {
        this.子女 = 子女;
    }

    public String get社交() {
        return 社交;
    }

    public void set社交(String 社交) {
        this.社交 = 社交;
    }

    public String get精神() {
        return 精神;
    }

    public void set精神(String 精神) {
        this.精神 = 精神;
    }

    public String get财运() {
        return 财运;
    }

    public void set财运(String 财运) {
        this.财运 = 财运;
    }

    public String get健康() {
        return 健康;
    }

    public void set健康(String 健康) {
        this.健康 = 健康;
    }

    public String get老运() {
        return 老运;
    }

    public void set老运(String 老运) {
        this.老运 = 老运;
    }

    public String get对基础运的影响() {
        return 对基础运的影响;
    }

    public void set对基础运的影响(String 对基础运的影响) {
        this.对基础运的影响 = 对基础运的影响;
    }

    public String get对成功运的影响() {
        return 对成功运的影响;
    }

    public void set对成功运的影响(String 对成功运的影响) {
        this.对成功运的影响 = 对成功运的影响;
    }

    public String get对人际关系的影响() {
        return 对人际关系的影响;
    }

    public void set对人际关系的影响(String 对人际关系的影响) {
        this.对人际关系的影响 = 对人际关系的影响;
    }

    public String get对性格的影响() {
        return 对性格的影响;
    }

    /**
     * Last setter; like each of the others, it overwrites the previous value, including with null.
     */
    public void set对性格的影响(String 对性格的影响) {
        this.对性格的影响 = 对性格的影响;
    }
}
