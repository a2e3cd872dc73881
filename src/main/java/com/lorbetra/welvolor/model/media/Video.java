/*
 * Holds one video's id, title and source URLs, deserialized by Gson from the JSON keys named in
 * the annotations. The three MP4 fields have getters but no setters, so in this class only
 * deserialization fills them; there is only the implicit no-argument constructor.
 */
package com.lorbetra.welvolor.model.media;

import com.google.gson.annotations.SerializedName;

public class Video {

    private long id;
    @SerializedName("playlist_url")
    private String playlistUrl;
    private String title;
    @SerializedName("video_mp4")
    private String videoMp4;
    @SerializedName("low_quality_mp4_url")
    private String lowQualityMp4;
    @SerializedName("high_quality_mp4_url")
    private String highQualityMp4;

    public String getHighQualityMp4() {
        return highQualityMp4;
    }

    public long getId() {
        return id;
    }

    public String getLowQualityMp4() {
        return lowQualityMp4;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoMp4() {
        return videoMp4;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists every field, with null ones shown as the text null and string values in single quotes.
     */
    @Override
    public String toString() {
        return "Video{" +
                "id=" + id +
                ", playlistUrl='" + playlistUrl + '\'' +
                ", title='" + title + '\'' +
                ", videoMp4='" + videoMp4 + '\'' +
                ", lowQualityMp4='" + lowQualityMp4 + '\'' +
                ", highQualityMp4='" + highQualityMp4 + '\'' +
                '}';
    }
}
