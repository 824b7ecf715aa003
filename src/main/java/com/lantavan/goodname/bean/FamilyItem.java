package com.lantavan.goodname.bean;

import java.io.Serializable;

/**
 * A row of the surname index: the index letter (first row of its group only) and the surname.
 */
public class FamilyItem implements Serializable {
    public String index;
    public String data;
}
