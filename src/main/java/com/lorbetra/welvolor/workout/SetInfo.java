/*
 * Plain holder for a set's id, title, category and pro flag, with a getter and setter for each.
 * Unlike Set it carries no Gson annotations, no duration and no video.
 */
package com.lorbetra.welvolor.workout;

public class SetInfo {
  private long id;
  private String title;
  private String category;
  private boolean pro;

  public SetInfo(long id, String title, String category, boolean pro) {
    this.id = id;
    this.title = title;
    this.category = category;
    this.pro = pro;
  }

  public String getCategory() {
    return category;
  }

  public long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public boolean isPro() {
    return pro;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setPro(boolean pro) {
    this.pro = pro;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
