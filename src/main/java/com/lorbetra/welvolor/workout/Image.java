/*
 * Holds one image record as parsed by Gson, with the snake_case JSON keys mapped onto fields
 * through SerializedName. Two instances are equal when all five fields match, and Workout relies
 * on this when it compares its image and first frame. hasLargeUrl lets callers test for a usable
 * large URL before loading it.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class Image {
  private long id;
  private String title;

  @SerializedName("aspect_ratio")
  private float aspectRatio;

  @SerializedName("large_url")
  private String largeUrl;

  @SerializedName("original_url")
  private String originalUrl;

  @Override
  public String toString() {
    return "Image{" +
      "id=" + id +
      ", title='" + title + '\'' +
      ", aspectRatio=" + aspectRatio +
      ", largeUrl='" + largeUrl + '\'' +
      ", originalUrl='" + originalUrl + '\'' +
      '}';
  }

  public Image(long id, String title, float aspectRatio, String largeUrl, String originalUrl) {
    this.id = id;
    this.title = title;
    this.aspectRatio = aspectRatio;
    this.largeUrl = largeUrl;
    this.originalUrl = originalUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Image image = (Image) o;

    if (id != image.id) return false;
    // Float.compare treats NaN as equal to itself and tells -0.0 apart from +0.0, unlike the ==
    // operator.
    if (Float.compare(image.aspectRatio, aspectRatio) != 0) return false;
    if (!Objects.equals(title, image.title)) return false;
    if (!Objects.equals(largeUrl, image.largeUrl)) return false;
    return Objects.equals(originalUrl, image.originalUrl);
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public long getId() {
    return id;
  }

  public String getLargeUrl() {
    return largeUrl;
  }

  public String getOriginalUrl() {
    return originalUrl;
  }

  public String getTitle() {
    return title;
  }

  public boolean hasLargeUrl() {
    // Both null and "" count as no large URL.
    return largeUrl != null && !largeUrl.isEmpty();
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half, then mixes in
    // each field with the multiplier 31.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // The != test is also false for -0.0f, so both zeros hash to 0. Equals still tells them apart,
    // which the hashCode contract allows.
    result = 31 * result + (aspectRatio != +0.0f ? Float.floatToIntBits(aspectRatio) : 0);
    result = 31 * result + (largeUrl != null ? largeUrl.hashCode() : 0);
    result = 31 * result + (originalUrl != null ? originalUrl.hashCode() : 0);
    return result;
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLargeUrl(String largeUrl) {
    this.largeUrl = largeUrl;
  }

  public void setOriginalUrl(String originalUrl) {
    this.originalUrl = originalUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
