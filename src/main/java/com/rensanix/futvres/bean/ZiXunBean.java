package com.rensanix.futvres.bean;

/**
 * A news row (action 10031); no member is read.
 */
public class ZiXunBean {
}
