package com.lantavan.goodname.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The rows a list screen has loaded, kept in its saved state.
 */
public class SaveBean implements Serializable {
    public List<NameItem> nameItems;
}
