/*
 * A named group of products for one section of the list.
 */
package com.rensanix.futvres.bean;

import java.util.List;

/**
 * A group of simulated-trading products shown under one name.
 */
public class MnItemBean {
    private String name;
    /**
     * Null until set.
     */
    private List<MnBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MnBean> getList() {
        return list;
    }

    public void setList(List<MnBean> list) {
        this.list = list;
    }
}
