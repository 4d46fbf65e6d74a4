/*
 * Holds one video's display title and its video id, which callers use to build thumbnail and watch
 * URLs; both fields can be changed after construction.
 */
package com.evtetec.junior.disney.channel.jr.disney.appisodes;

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
