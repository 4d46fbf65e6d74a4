/*
 * Mutable holder for one video's title and YouTube id. VideosAdapterCustom lists and filters these
 * by title and builds thumbnail URLs from the id.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

public class Videos {

    private String vid;
    private String title;

    /**
     * The arguments come title first, then id, the reverse of the field order.
     */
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
