/*
 * The data is stored by column: each list holds one field for every bar, so bar i is t[i], o[i],
 * h[i], l[i], c[i] and v[i]. The lists must be the same length, and the same index must name the
 * same bar in each.
 */
package com.rensanix.futvres.bean;

import java.util.List;

/**
 * K-line series of one product (action 10081): status s ("ok"), times t in epoch seconds,
 * open, high, low, close and volume, all indexed alike.
 */
public class HisData {
    /**
     * Status text; check it before trusting the lists.
     */
    private String s;
    /**
     * Epoch seconds. Multiply by 1000 for Java's millisecond time, for example 1600000000 becomes
     * 1600000000000.
     */
    private List<Long> t;
    private List<Double> o;
    private List<Double> h;
    private List<Double> l;
    private List<Double> c;
    /**
     * Long rather than Double, so volumes are whole numbers. Values are boxed and so may be null.
     */
    private List<Long> v;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public List<Long> getT() {
        return t;
    }

    public void setT(List<Long> t) {
        this.t = t;
    }

    public List<Double> getO() {
        return o;
    }

    public void setO(List<Double> o) {
        this.o = o;
    }

    public List<Double> getH() {
        return h;
    }

    public void setH(List<Double> h) {
        this.h = h;
    }

    public List<Double> getL() {
        return l;
    }

    public void setL(List<Double> l) {
        this.l = l;
    }

    public List<Double> getC() {
        return c;
    }

    public void setC(List<Double> c) {
        this.c = c;
    }

    public List<Long> getV() {
        return v;
    }

    public void setV(List<Long> v) {
        this.v = v;
    }
}
