package com.rensanix.futvres.bean;

/**
 * A row of the futures news lists (actions 10023, 10026, 10034); no member is read.
 */
public class FuturesBean {
}
