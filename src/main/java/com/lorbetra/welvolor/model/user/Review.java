package com.lorbetra.welvolor.model.user;

/**
 * One store review shown on the intro screen. updated holds the time in seconds since the epoch,
 * as text.
 */
public class Review {

    private String author;
    private String title;
    private String content;
    private String updated;

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdated() {
        return updated == null ? "" : updated;
    }
}
