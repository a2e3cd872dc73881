/*
 * Holds the URLs of one video as parsed by Gson: a playlist URL and three MP4 URLs under separate
 * JSON keys. It overrides neither equals nor hashCode, so Workout's equals and hashCode compare
 * videos by identity, and two parsed copies of the same video never match. The constructor leaves
 * id at 0, so only Gson or setId sets it. The three MP4 fields have no setters.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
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

  public Video(String playlistUrl, String title, String videoMp4, String lowQualityMp4, String highQualityMp4) {
    this.playlistUrl = playlistUrl;
    this.title = title;
    this.videoMp4 = videoMp4;
    this.lowQualityMp4 = lowQualityMp4;
    this.highQualityMp4 = highQualityMp4;
  }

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
}
