/*
 * Carries a video's title and id; the adapter filters on the title and embeds the id in thumbnail
 * addresses, and both fields can be reassigned.
 */
package com.zenlalix.geo.kids.national.geographic.kids.channel;

public class GetVideos {
    private String title, vid;

    public GetVideos(String title, String vid) {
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
