/*
 * One open position as read from the server. Every field except the direction is text, so callers
 * parse price and quantity themselves.
 */
package com.rensanix.futvres.bean;

/**
 * An open position of the simulated account (action 10079). entrust_type is 1 for a long
 * (买涨) and 0 for a short (买跌) position.
 */
public class ChiCang {
    /**
     * Identifier of this position, kept as text.
     */
    private String id;
    private String name;
    private String code;
    private String entrust_price;
    /**
     * An int, unlike the other fields, so a missing value reads as 0, which is the short side.
     */
    private int entrust_type;
    /**
     * Quantity kept as text.
     */
    private String entrust_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public int getEntrust_type() {
        return entrust_type;
    }

    public void setEntrust_type(int entrust_type) {
        this.entrust_type = entrust_type;
    }

    public String getEntrust_num() {
        return entrust_num;
    }

    public void setEntrust_num(String entrust_num) {
        this.entrust_num = entrust_num;
    }
}
