/*
 * Holds one question row with its answer nested as Answer. Title, time and nickname are plain
 * strings that stay null until set, and the answer text is reached through
 * getAnswer().getContent().
 */
package com.rensanix.futvres.bean;

/**
 * A question with its answer (action 10040). selected is the row's expanded state in the
 * list, not server data.
 */
public class WendaBean {
    private String title;
    private String time;
    private String nickname;
    /**
     * A separate object; null when no answer was set, so a caller must check it before reading
     * content.
     */
    private Answer answer;
    /**
     * A primitive that starts false, so every row begins collapsed until setSelected(true) runs;
     * the rest of the row's data is untouched by it.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The answer to a question. */
    public static class Answer {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
