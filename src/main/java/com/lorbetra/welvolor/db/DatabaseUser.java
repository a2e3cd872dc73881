/*
 * Holds one user's profile as a plain mutable record for the database layer: identity, names, an
 * app token, subscription flags, language, program dates and the active program. It is filled
 * either through the seven-field constructor or field by field through setters. equals and
 * hashCode use the same set of fields, so instances can serve as map keys or set members.
 */
package com.lorbetra.welvolor.db;

import java.util.Date;
import java.util.Objects;

public class DatabaseUser {

    /**
     * Stays -1 after the no-argument constructor until setId is called; the seven-field
     * constructor takes it as given.
     */
    private long userid;
    private String firstName;
    private String lastName;
    private String appToken;
    private boolean pro;
    private String language;
    private boolean fitConnectionActive;

    /**
     * The seven-field constructor does not set the two program dates, isCoachV2 or activeProgram,
     * so they stay null, false and 0 unless their setters are called.
     */
    private Date programSubscriptionDate;
    private Date programTerminationDate;
    private boolean isCoachV2;
    private int activeProgram;

    @Override
    public String toString() {
        // Includes every field, and wraps each string field in single quotes, so a null prints as
        // 'null' and an empty string as ''.
        return "DatabaseUser{" +
                "userid=" + userid +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", appToken='" + appToken + '\'' +
                ", pro=" + pro +
                ", language='" + language + '\'' +
                ", fitConnectionActive=" + fitConnectionActive +
                ", programSubscriptionDate=" + programSubscriptionDate +
                ", programTerminationDate=" + programTerminationDate +
                ", isCoachV2=" + isCoachV2 +
                ", activeProgram=" + activeProgram +
                '}';
    }

    public DatabaseUser(){
        this.userid = -1; // -1 means no id has been set
    }

    public DatabaseUser(long userid, String firstName, String lastName, String appToken, boolean pro, String language, boolean fitConnectionActive) {
        this.userid = userid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.appToken = appToken;
        this.pro = pro;
        this.language = language;
        this.fitConnectionActive = fitConnectionActive;
    }

    public int getActiveProgram() {
        return activeProgram;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return userid;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getProgramSubscriptionDate() {
        return programSubscriptionDate;
    }

    public Date getProgramTerminationDate() {
        return programTerminationDate;
    }

    public boolean isCoachV2() {
        return isCoachV2;
    }

    public boolean isFitConnectionActive() {
        return fitConnectionActive;
    }

    public boolean isPro() {
        return pro;
    }

    public void setActiveProgram(int activeProgram) {
        this.activeProgram = activeProgram;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setCoachV2(boolean coachV2) {
        isCoachV2 = coachV2;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFitConnectionActive(boolean fitConnectionActive) {
        this.fitConnectionActive = fitConnectionActive;
    }

    public void setId(long id) {
        this.userid = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public void setProgramSubscriptionDate(Date programSubscriptionDate) {
        this.programSubscriptionDate = programSubscriptionDate;
    }

    public void setProgramTerminationDate(Date programTerminationDate) {
        this.programTerminationDate = programTerminationDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DatabaseUser that = (DatabaseUser) o;
        // Compares every field except activeProgram, so two users that differ only in active
        // program compare equal. Objects.equals is used for the nullable strings and dates, so two
        // nulls count as equal.
        return userid == that.userid && pro == that.pro && fitConnectionActive == that.fitConnectionActive && isCoachV2 == that.isCoachV2 && Objects.equals(firstName, that.firstName) && Objects.equals(lastName, that.lastName) && Objects.equals(appToken, that.appToken) && Objects.equals(language, that.language) && Objects.equals(programSubscriptionDate, that.programSubscriptionDate) && Objects.equals(programTerminationDate, that.programTerminationDate);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For the
        // default id -1, 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF gives 0xFFFFFFFF00000000, whose
        // low 32 bits are 0, while an id of 5 gives 5.
        int result = (int) (userid ^ (userid >>> 32));
        // Each further field is mixed in with the multiply-by-31 pattern, where a null reference
        // or false adds 0 and true adds 1. The field set matches equals and leaves out
        // activeProgram, so equal objects always hash alike.
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (appToken != null ? appToken.hashCode() : 0);
        result = 31 * result + (pro ? 1 : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (fitConnectionActive ? 1 : 0);
        result = 31 * result + (programSubscriptionDate != null ? programSubscriptionDate.hashCode() : 0);
        result = 31 * result + (programTerminationDate != null ? programTerminationDate.hashCode() : 0);
        result = 31 * result + (isCoachV2 ? 1 : 0);
        return result;
    }
}
