package com.rensanix.futvres.bean;

/**
 * A ranking row (action 10049); no member is read.
 */
public class RankingBean {
}
