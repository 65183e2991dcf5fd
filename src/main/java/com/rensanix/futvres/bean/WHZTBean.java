package com.rensanix.futvres.bean;

/**
 * The foreign-exchange topic (action 10042); no member is read.
 */
public class WHZTBean {
}
