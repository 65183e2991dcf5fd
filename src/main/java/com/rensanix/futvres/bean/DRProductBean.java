/*
 * A product row carried from the list to other screens. Serializable lets it travel as an Intent
 * or Bundle extra unchanged, so every field must stay serializable; all of them are Strings here.
 */
package com.rensanix.futvres.bean;

import java.io.Serializable;

/**
 * A product of the product list (action 10086); passed between screens as Serializable.
 */
public class DRProductBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape. Adding or
     * removing a field changes that value.
     */
    private String name;
    private String type;
    private String status;
    private String person;
    /**
     * Kept as text, never parsed here.
     */
    private String money;
    /**
     * atime and utime are raw text, copied as sent.
     */
    private String atime;
    private String utime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }
}
