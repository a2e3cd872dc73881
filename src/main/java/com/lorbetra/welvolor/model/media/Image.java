/*
 * Holds one image's metadata, filled by Gson from JSON whose snake_case keys map to the annotated
 * fields, or built directly through the full constructor. Equality and hashing cover all five
 * fields, so images can be compared or kept in hash collections, and Coach.equals compares its
 * image this way.
 */
package com.lorbetra.welvolor.model.media;

import com.google.gson.annotations.SerializedName;

public class Image {
    private long id;
    private String title;
    @SerializedName("aspect_ratio")
    private float aspectRatio;
    @SerializedName("large_url")
    private String largeUrl;
    @SerializedName("original_url")
    private String originalUrl;

    /**
     * The no-argument constructor leaves every field at its default (0 or null), which the setters
     * or Gson then fill in.
     */
    public Image() {
    }

    public Image(long id, String title, float aspectRatio, String largeUrl, String originalUrl) {
        this.id = id;
        this.title = title;
        this.aspectRatio = aspectRatio;
        this.largeUrl = largeUrl;
        this.originalUrl = originalUrl;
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

    /**
     * Returns false for both a null and an empty string, so callers can test one method before
     * using the large URL.
     */
    public boolean hasLargeUrl() {
        return largeUrl != null && !largeUrl.isEmpty();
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;

        if (id != image.id) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(image.aspectRatio, aspectRatio) != 0) return false;
        if (title != null ? !title.equals(image.title) : image.title != null) return false;
        if (largeUrl != null ? !largeUrl.equals(image.largeUrl) : image.largeUrl != null)
            return false;
        return originalUrl != null ? originalUrl.equals(image.originalUrl) : image.originalUrl == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // Both zeros map to 0 here while equals tells them apart, which still keeps the contract,
        // since unequal objects may share a hash.
        result = 31 * result + (aspectRatio != +0.0f ? Float.floatToIntBits(aspectRatio) : 0);
        result = 31 * result + (largeUrl != null ? largeUrl.hashCode() : 0);
        result = 31 * result + (originalUrl != null ? originalUrl.hashCode() : 0);
        return result;
    }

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
}
