package com.rensanix.futvres.bean.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A search term the user entered. searchName is unique, so insertOrReplace keeps one row per term.
 */
@Entity
public class History {
    @Id
    private Long id;
    @Unique
    private String searchName;

    @Generated(hash = 1838547470)
    public History(Long id, String searchName) {
        this.id = id;
        this.searchName = searchName;
    }

    @Generated(hash = 869423138)
    public History() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchName() {
        return this.searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
