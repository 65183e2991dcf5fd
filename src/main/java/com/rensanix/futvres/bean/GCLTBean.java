/*
 * Used for both posts and comments. The same shape is written to and read from preferences with
 * Gson. Gson matches fields by name, so renaming a field breaks both parsing of server replies and
 * reading of the stored followed list.
 */
package com.rensanix.futvres.bean;

/**
 * A forum post or comment (actions 10052, 10055). Also kept in preferences with Gson as the
 * followed list. islaud is "1" when the user liked it; laud is the like count.
 */
public class GCLTBean {
    private String id;
    private String comment_id;
    /**
     * The author's id, kept apart from the display name in user.
     */
    private String user_id;
    private String user;
    private String content;
    private String time;
    /**
     * Reply count kept as text.
     */
    private String reply_num;
    /**
     * Compared with "1"; any other value, including null, means not liked.
     */
    private String islaud;
    /**
     * Like count as text. A local change means parsing, adjusting and writing it back, for example
     * "4" becomes "5".
     */
    private String laud;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getIslaud() {
        return islaud;
    }

    public void setIslaud(String islaud) {
        this.islaud = islaud;
    }

    public String getLaud() {
        return laud;
    }

    public void setLaud(String laud) {
        this.laud = laud;
    }
}
