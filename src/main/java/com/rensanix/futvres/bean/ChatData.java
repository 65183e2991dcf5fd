/*
 * Plain holder for one chat line: a type code and its text, with no checks on either.
 */
package com.rensanix.futvres.bean;

/**
 * A message of the robot chat: type 1 is the robot's, type 2 the user's.
 */
public class ChatData {
    /**
     * Only 1 and 2 mean anything; any other value is stored unchecked.
     */
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
