package com.rensanix.futvres.bean;

/**
 * A message of the message list; no member is read.
 */
public class MessageBean {
}
