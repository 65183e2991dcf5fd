/*
 * One settled trade with its prices and result, all kept as text.
 */
package com.rensanix.futvres.bean;

/**
 * A settled trade of the simulated account (action 10077).
 */
public class JieSuan {
    private String name;
    private String code;
    /**
     * The entrust price and the deal price sit side by side; both are text.
     */
    private String entrust_price;
    private String deal_price;
    /**
     * Profit kept as text, so parse it before comparing with zero.
     */
    private String profit;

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

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
