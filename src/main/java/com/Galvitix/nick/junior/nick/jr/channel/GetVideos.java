/*
 * Mutable pair of a video title and a video id string; the adapter filters on the title and builds
 * the thumbnail address from the id.
 */
package com.Galvitix.nick.junior.nick.jr.channel;

public class GetVideos {

    private String title;
    private String vid;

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
