/*
 * Holds one list item: a display title and the video id that the adapter places into a thumbnail
 * address, both reassignable through setters.
 */
package com.lorbelix.videos.history.channel.documentaries;

public class Videos {
    private String title, vid;

    public Videos(String title, String vid) {
        this.title = title;
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
