/*
 * Stand-in for klinelib's HisData (a chart library, not rebuilt): one candle of a K-line.
 */
package com.vinsonguo.klinelib.model;

/**
 * Open, close, high and low prices, volume and date (milliseconds) of one period.
 */
public class HisData {

    /**
     * The library's HisData also holds computed MA, MACD and KDJ values, which this one lacks.
     */
    private double open;
    private double close;
    private double high;
    private double low;
    private long vol;
    private long date;

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public long getVol() {
        return vol;
    }

    public void setVol(long vol) {
        this.vol = vol;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
