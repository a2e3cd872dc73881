/*
 * Holds one account's profile as a mutable bean that Gson maps to and from JSON through the
 * @SerializedName keys. The transient AppToken is left out of that mapping. Getters fill gaps:
 * null numbers read as zero, a missing gender reads as "f", an empty goal list becomes
 * {"fitness"}, and zero weekly workout days reads as three. Height and weight keep the unit named
 * by heightType and weightType, and the ...ByType getters convert on request. equals and hashCode
 * cover nearly every field, equalsAlmost compares only the composed name and email, and the Google
 * Fit connection flag read through the accessors is a static shared by every instance.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.core.FitnessLevel;
import com.lorbetra.welvolor.core.Gender;
import com.lorbetra.welvolor.core.Goal;
import com.lorbetra.welvolor.core.Language;
import com.lorbetra.welvolor.core.MathUtils;
import com.lorbetra.welvolor.core.net.AppToken;
import com.lorbetra.welvolor.user.apiclient.SubscriptionNetworkEntity;
import com.lorbetra.welvolor.workout.Image;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class User {

    /**
     * Id placed by the two constructors that take no id; it equals the default of the long field,
     * so a deserialized user without an id key also ends up with it.
     */
    public static final int EMPTY_ID = 0;

// ------------------------------------------------------------------------------------------------------------------
// NON PUBLIC INSTANCE FIELDS
// ------------------------------------------------------------------------------------------------------------------

    private transient AppToken token;

    @SerializedName("ab_token")
    private String abToken;
    /**
     * Read and written under the JSON key app_token, while the field and its accessors call it the
     * signup token.
     */
    @SerializedName("app_token")
    private String signupToken;
    private long id;
    /**
     * Single full-name string; getName falls back to it only when both firstName and lastName are
     * null, and fixName splits it into those two.
     */
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("coach_status")
    private String coachStatus;
    /**
     * Starts as an empty string rather than null, so toSafeString reports "yes" for a fresh user;
     * password behaves the same way.
     */
    @SerializedName("email")
    private String email = "";
    @SerializedName("password")
    private String password = "";
    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("facebook_access_token")
    private String facebookAccessToken;
    @SerializedName("google_id")
    private String googleId;
    @SerializedName("google_id_token")
    private String googleIdToken;
    /**
     * Goal codes in order; getLocalizedGoal uses only the first, and getGoals replaces a null or
     * empty array with {"fitness"}.
     */
    private String[] goals;
    private String sex;
    /**
     * Boxed so an unset height stays null and reads as 0; the number is in whatever unit
     * heightType names.
     */
    private Integer height;
    /**
     * Unit of height, "cm" by default; getHeightByType treats any other value, null included, as
     * inches.
     */
    @SerializedName("height_type")
    private String heightType = "cm";
    /**
     * Boxed like height; its unit is weightType, and goalWeight shares that unit.
     */
    private Float weight;
    /**
     * Unit of weight and goalWeight, "kg" by default; the converting getters treat any other
     * value, null included, as pounds.
     */
    @SerializedName("weight_type")
    private String weightType = "kg";
    /**
     * Defaults to the moment of construction, so getAge gives 0 until a real date arrives; only an
     * explicit null makes getAge return -1.
     */
    @SerializedName("date_of_birth")
    private Date dateOfBirth = new Date();    
    private String language;
    @SerializedName("goal_weight")
    private Float goalWeight = null;

    /**
     * A zero here, including when the JSON omits the key, is reported as 3 by
     * getWeeklyWorkoutDays.
     */
    @SerializedName("weekly_workout_days")
    private int weeklyWorkoutDays;
    @SerializedName("latest_program_date_of_subscription")
    private Date latestProgramDateOfSubscription;
    /**
     * Null counts as open-ended in isProgramActive; otherwise the program is active only while
     * this date lies in the future.
     */
    @SerializedName("latest_program_date_of_termination")
    private Date latestProgramDateOfTermination;
    private boolean pro;
    /**
     * Program id; isProgramActive requires it to be above zero.
     */
    @SerializedName("active_program")
    private int activeProgram;

    @SerializedName("latest_subscription")
    private SubscriptionNetworkEntity latestSubscription;

    /**
     * No default, so isLoaded stays false until JSON or setCreatedAt provides a value.
     */
    @SerializedName("created_at")
    private Date createdAt = null;
    @SerializedName("aid")
    private String adId = null;

    @SerializedName("last_workout_at")
    private String lastWorkoutDate;

    private Image image;

    /** true if the user has coach v2 */
    @SerializedName("coach_v2")
    private boolean isCoachV2;

    /** Google Fit connection state shared by all users, see isConnectedToGoogleFit() */
    public static boolean INTERNAL_GOOGLE_FIT_CONNECTED = false;
    /**
     * Stored and returned as is; no logic in this class reads it.
     */
    @SerializedName("connection_type")
    private String connectionType;

    /**
     * Instance flag that equals, hashCode and toString read; setConnectedToGoogleFit and
     * isConnectedToGoogleFit use the static INTERNAL_GOOGLE_FIT_CONNECTED instead, so no setter
     * here writes this field.
     */
    private boolean connectedToGoogleFit;

    /**
     * setPlatforms always replaces this with a one-element array.
     */
    private String[]platforms;


    /** true if the week starts on sunday */
    @SerializedName("week_starts_on_sunday")
    private boolean weekStartsSunday;

    /** days of workouts chosen by the user */
    @SerializedName("workout_days")
    private int[] workoutDays;

    /** days of the week the user wants to track for weekly goals */
    @SerializedName("weekly_goal_week_days")
    private int[] weeklyGoalDays;

    @SerializedName("has_equipment")
    private boolean hasEquipment;

    @SerializedName("activity_level")
    private int activityLevel;

    private int programOverlayId;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * Boxed so null can mean "never answered"; the getter reports null as false, and the setter
     * takes a primitive, so once set it cannot return to null through setters.
     */
    @SerializedName("privacy_policy")
    private Boolean checkedPrivacyPolicy = null;

    @SerializedName("terms_of_service")
    private Boolean checkedTermOfService = null;

    @SerializedName("opt_in_at")
    private String optInTime = null;

    @SerializedName("has_daily_plan")
    private Boolean hasDailyPlan = null;

    /**
     * toSafeString prints its constant name in lower case, or an empty string when null.
     */
    @SerializedName("fitness_level")
    private FitnessLevel fitnessLevel = null;

    /**
     * device and carrier start as empty strings, so they print as '' rather than null until set.
     */
    private String device = "";
    private String carrier = "";
    /**
     * Defaults to true; equals, hashCode and toString use it, but no accessor in this class reads
     * or writes it.
     */
    @SerializedName("is_metric")
    private boolean isMetric = true;

    @SerializedName("device_family")
    private String deviceFamily = "";


    /**
     * Computes whole years from dateOfBirth against the current time in the default calendar and
     * time zone, or returns -1 when the date is null.
     */
    public int getAge() {
        if (dateOfBirth != null) {
            Calendar now = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();
            birth.setTime(dateOfBirth);
            // Whole calendar years since the date of birth, one less while this year's birthday
            // is still ahead, so leap days do not shift the result.
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // Birthday not yet reached this year: born in month 8 day 15, thirty-four years back
            // by year number, and today is month 3 day 10, so 34 drops to 33; on day 15 of month 8
            // it stays 34.
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            Timber.d("getAge: age is %d", age);
            return age;
        } else {
            return -1;
        }
    }

    public int getProgramOverlayId() {
        // Logs on every read; the value itself is returned unchanged.
        Timber.d("getProgramOverlayId()=%d", programOverlayId);
        return programOverlayId;
    }

    /**
     * Writes the static flag, so the new state shows for every User instance at once and outlives
     * replacing this object; the instance field connectedToGoogleFit keeps its old value.
     */
    public void setConnectedToGoogleFit(boolean connectedToGoogleFit) {
        Timber.d("setConnectedToGoogleFit %b", connectedToGoogleFit);
        INTERNAL_GOOGLE_FIT_CONNECTED = connectedToGoogleFit;
    }

    /**
     * set height in the current heightType of this User's height
     *
     * @param newSize the size to set
     */
    public void setHeight(int newSize) {
        Timber.d("Size is now %d", newSize);
        height = newSize;
    }

    /**
     * we have to check if language is in our translations, if not we set the default which is English.
     *
     * @param language the language code to set
     */
    public void setLanguage(String language) {
        // Exact, case-sensitive match against Language.ENABLED_LANGUAGES, so a code such as "EN"
        // or a null argument ends in the "en" fallback.
        String[] supportedLanguages = Language.ENABLED_LANGUAGES;
        for (String lang: supportedLanguages) {
            if (lang.equals(language)) {
                this.language = language;
                Timber.e("setLanguage: your language is " + language);
                return;
            }
        }
        //we set the default here
        this.language = "en";
        // The log prints the rejected argument, not the "en" now stored.
        Timber.e("setLanguage: language not found, is now " + language);
    }

    /**
     * @param programOverlayId the id of the overlay design
     */
    public void setProgramOverlayId(int programOverlayId) {
        Timber.d("setProgramOverlayId(id=%d)", programOverlayId);
        this.programOverlayId = programOverlayId;
    }

    /**
     * returns a string representation of a user with names, email, password, facebook id and ad id
     * reduced to whether they are set
     *
     * @return string for logging or crash reporting
     */
    public String toSafeString() {
        // Masking is a null check only, so an empty string still reads "yes". Token, coach status,
        // dates, subscription and image print through their own toString. abToken, signupToken,
        // the Google fields, body measures and device fields are left out.
        return "User{" +
                "token=" + token +
                ", id=" + id +
                ", firstName='" + (firstName != null? "yes" :"no") + '\'' +
                ", lastName='" + (lastName != null? "yes" :"no") + '\'' +
                ", email='" + (email != null? "yes" :"no") + '\'' +
                ", password='" + (password != null? "yes" :"no") + '\'' +
                ", facebookId='" + (facebookId != null? "yes" :"no") + '\'' +
                ", coachStatus='" + coachStatus + '\'' +
                ", goals=" + Arrays.toString(goals) +
                ", dateOfBirth=" + dateOfBirth +
                ", language='" + language + '\'' +
                ", weeklyWorkoutDays=" + weeklyWorkoutDays +
                ", programStart=" + latestProgramDateOfSubscription +
                ", programEnd=" + latestProgramDateOfTermination +
                ", pro=" + pro +
                ", programId=" + activeProgram +
                ", latestSubscription=" + latestSubscription +
                ", createdAt=" + createdAt +
                ", adId='" + (adId != null? "yes" :"no") + '\'' +
                ", image=" + image +
                ", connectedToGoogleFit=" + connectedToGoogleFit +
                ", weekStartsSunday=" + weekStartsSunday +
                ", hasEquipment=" + hasEquipment +
                ", workoutDays=" + Arrays.toString(workoutDays) +
                ", weklyGoalDays=" + Arrays.toString(weeklyGoalDays) +
                ", activityLevel=" + activityLevel +
                ", coachv2=" + isCoachV2 +
                ", fitnessLevel=" + (fitnessLevel != null ? fitnessLevel.name().toLowerCase(Locale.ROOT) : "") +
                '}';
    }


    @Override
    public String toString() {
        // Prints the raw values of nearly every field, among them password and the access tokens.
        // connectionType, platforms, optInTime, hasDailyPlan, fitnessLevel and the consent flags
        // are not printed.
        return "User{" +
                "token=" + token +
                ", abToken='" + abToken + '\'' +
                ", signupToken='" + signupToken + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", coachStatus='" + coachStatus + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", facebookAccessToken='" + facebookAccessToken + '\'' +
                ", googleId='" + googleId + '\'' +
                ", googleIdToken='" + googleIdToken + '\'' +
                ", goals=" + Arrays.toString(goals) +
                ", sex='" + sex + '\'' +
                ", height=" + height +
                ", heightType='" + heightType + '\'' +
                ", weight=" + weight +
                ", weightType='" + weightType + '\'' +
                ", dateOfBirth=" + dateOfBirth +
                ", language='" + language + '\'' +
                ", goalWeight=" + goalWeight +

                ", weeklyWorkoutDays=" + weeklyWorkoutDays +
                ", latestProgramDateOfSubscription=" + latestProgramDateOfSubscription +
                ", latestProgramDateOfTermination=" + latestProgramDateOfTermination +
                ", pro=" + pro +
                ", activeProgram=" + activeProgram +
                ", latestSubscription=" + latestSubscription +
                ", createdAt=" + createdAt +
                ", adId='" + adId + '\'' +
                ", image=" + image +
                ", isCoachV2=" + isCoachV2 +
                ", connectedToGoogleFit=" + connectedToGoogleFit +
                ", weekStartsSunday=" + weekStartsSunday +
                ", workoutDays=" + Arrays.toString(workoutDays) +
                ", weeklyGoalDays=" + Arrays.toString(weeklyGoalDays) +
                ", hasEquipment=" + hasEquipment +
                ", activityLevel=" + activityLevel +
                ", programOverlayId=" + programOverlayId +
                ", currencyCode='" + currencyCode + '\'' +
                ", device='" + device + '\'' +
                ", carrier='" + carrier + '\'' +
                ", isMetric=" + isMetric +
                ", deviceFamily='" + deviceFamily + '\'' +
                '}';
    }

    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------------


    public User() {
        // Gson can build users through this no-argument constructor, and then the field
        // initializers (empty email and password, "cm", "kg", current date of birth, metric) hold
        // whenever the JSON lacks those keys.
        this.id = EMPTY_ID;
    }

    /**
     * Stores the given name in firstName, not name, so getName returns it unchanged while lastName
     * is null.
     */
    public User(long id, String name, String email) {
        this.id = id;
        this.firstName = name;
        this.email = email;
    }

    public User(String name, String email) {
        this.id = EMPTY_ID;
        this.firstName = name;
        this.email = email;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        // Compares almost every field, the transient token included. abToken, lastWorkoutDate,
        // connectionType, platforms, the consent flags, optInTime and hasDailyPlan take no part,
        // so users differing only there are equal.
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain User.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        if (id != user.id) return false;
        // Objects.equals on the boxed Integer, so a null height differs from a stored 0 even
        // though getHeight reports both as 0.
        if (!Objects.equals(height, user.height)) return false;
        // Weights and goal weights match only when both are null or both hold the same value.
        if (!Objects.equals(weight, user.weight))
            return false;
        if (!Objects.equals(goalWeight, user.goalWeight))
            return false;
        if (weeklyWorkoutDays != user.weeklyWorkoutDays) return false;
        if (pro != user.pro) return false;
        if (activeProgram != user.activeProgram) return false;
        if (isCoachV2 != user.isCoachV2) return false;
        if (connectedToGoogleFit != user.connectedToGoogleFit) return false;
        if (weekStartsSunday != user.weekStartsSunday) return false;
        if (hasEquipment != user.hasEquipment) return false;
        if (activityLevel != user.activityLevel) return false;
        if (programOverlayId != user.programOverlayId) return false;
        if (isMetric != user.isMetric) return false;
        if (!Objects.equals(token, user.token)) return false;
        if (!Objects.equals(signupToken, user.signupToken)) return false;
        if (!Objects.equals(name, user.name)) return false;
        if (!Objects.equals(firstName, user.firstName)) return false;
        if (!Objects.equals(lastName, user.lastName)) return false;
        if (!Objects.equals(coachStatus, user.coachStatus)) return false;
        if (!Objects.equals(email, user.email)) return false;
        if (!Objects.equals(password, user.password)) return false;
        if (!Objects.equals(facebookId, user.facebookId)) return false;
        if (!Objects.equals(facebookAccessToken, user.facebookAccessToken)) return false;
        if (!Objects.equals(googleId, user.googleId)) return false;
        if (googleIdToken != null ? !googleIdToken.equals(user.googleIdToken) : user.googleIdToken != null)
            return false;
        // Arrays.equals compares contents in order, so {"a","b"} and {"b","a"} are unequal.
        if (!Arrays.equals(goals, user.goals)) return false;
        if (!Objects.equals(sex, user.sex)) return false;
        if (!Objects.equals(heightType, user.heightType)) return false;
        if (!Objects.equals(weightType, user.weightType)) return false;
        if (!Objects.equals(dateOfBirth, user.dateOfBirth)) return false;
        if (!Objects.equals(language, user.language)) return false;
        if (!Objects.equals(latestProgramDateOfSubscription, user.latestProgramDateOfSubscription))
            return false;
        if (!Objects.equals(latestProgramDateOfTermination, user.latestProgramDateOfTermination))
            return false;
        if (!Objects.equals(latestSubscription, user.latestSubscription)) return false;
        if (!Objects.equals(createdAt, user.createdAt)) return false;
        if (!Objects.equals(adId, user.adId)) return false;
        if (!Objects.equals(image, user.image)) return false;
        if (!Arrays.equals(workoutDays, user.workoutDays)) return false;
        if (!Arrays.equals(weeklyGoalDays, user.weeklyGoalDays)) return false;
        if (!Objects.equals(currencyCode, user.currencyCode)) return false;
        if (!Objects.equals(device, user.device)) return false;
        if (!Objects.equals(carrier, user.carrier)) return false;
        if (!Objects.equals(fitnessLevel, user.fitnessLevel)) return false;
        return Objects.equals(deviceFamily, user.deviceFamily);
    }

    /**
     * Compares the composed getName, so a user with firstName "A" and no lastName matches one
     * whose first and last names are null and whose name field is "A".
     */
    public boolean equalsAlmost(User user) {
        // Null names or emails on either side are allowed; two nulls count as equal.
        return user != null &&
                Objects.equals(getName(), user.getName()) &&
                Objects.equals(getEmail(), user.getEmail());
    }

    /**
     * Fills firstName and lastName from name only when both are null or empty; otherwise nothing
     * changes. Three or more parts: the last becomes lastName and the rest, rejoined with single
     * spaces, become firstName, so "A B C" gives "A B" and "C". Two parts fill both names; one
     * part fills firstName only.
     */
    public void fixName() {
        if (name == null) return;

        if ((lastName == null || lastName.isEmpty()) && (firstName == null || firstName.isEmpty())) {
            // Splitting on one space keeps empty pieces between repeated spaces, and they count
            // toward the length; an empty name splits into one empty piece and gives firstName "".
            String[] tempName = name.split(" ");
            if (tempName.length > 0) {
                if (tempName.length > 2) {
                    lastName = tempName[tempName.length-1].trim();
                    firstName = "";
                    for (int i = 0; i < tempName.length - 1; i++) {
                        firstName += tempName[i].trim() + " ";
                    }
                    // Drops the space appended after the last first-name part; the length check
                    // only guards the substring call.
                    if (firstName.length() > 0)
                        firstName = firstName.substring(0, firstName.length() -1);
                } else {
                    firstName = tempName[0].trim();
                    if (tempName.length > 1) {
                        lastName = tempName[1].trim();
                    }
                }
            }
        }
    }


    // GETTERS
    // ----------------------------------------------------------------------------------------

    public String getAbToken() {
        return abToken;
    }

    public int getActiveProgram() {
        return activeProgram;
    }

    public int getActivityLevel() {
        return activityLevel;
    }

    public String getAdId() {
        return adId;
    }

    public String getCarrier() {
        return carrier;
    }

    public boolean getCheckedPrivacyPolicy() {
        // The Boolean starts null, which is reported as false until set or deserialized.
        return Boolean.TRUE.equals(checkedPrivacyPolicy);
    }

    public boolean getCheckedTermOfService() {
        return Boolean.TRUE.equals(checkedTermOfService);
    }

    public String getCoachStatus() {
        return coachStatus;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public String getFacebookId() {
        return facebookId;
    }


    public String getFirstName() {
        return firstName;
    }

    public FitnessLevel getFitnessLevel() {
        return fitnessLevel;
    }

    /**
     * Reports "f" when sex is unset; getSex returns the raw value, null included, so the two can
     * differ.
     */
    public String getGender() {
        return sex != null ? sex : "f";
    }

    /**
     * Returned in the stored weightType unit, 0 when unset.
     */
    public float getGoalWeight() {
        return goalWeight != null? goalWeight : 0f;
    }

    /**
     * get the goal weight in the wanted weightType. if weight type is different than what is stored
     * return the transformed value
     *
     * @param weightType e.g. "kg"
     * @return e.g. goal weight of user in pounds or kilos
     */
    public float getGoalWeightByType(String weightType) {
        // Returns the stored number when the units match exactly. Stored "kg" is converted to
        // pounds for any other wanted string; any other stored unit, null included, is converted
        // from pounds to kilograms. So stored "lbs" and wanted "kg" converts, but stored "lbs" and
        // wanted "oz" also returns kilograms.
        if (this.goalWeight != null) {
            if (this.weightType != null && this.weightType.equals(weightType)) {
                return this.goalWeight;
            }
            if ("kg".equals(this.weightType)) {
                return MathUtils.transformKgToLbs(this.goalWeight);
            } else {
                return MathUtils.transformLbsToKg(this.goalWeight);
            }
        }
        return 0f;
    }

    public String[] getGoals() {
        // Writes the fallback into the field, so from then on equals, hashCode, toString and
        // hasGoal see {"fitness"}. The returned array is the field itself, so changes to it change
        // this user.
        if (this.goals == null || this.goals.length == 0) {
            this.goals = new String[]{"fitness"};
        }
        return this.goals;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }

    public Boolean getHasDailyPlan() {
        // Unboxes to false when null, so the returned Boolean is never null.
        return hasDailyPlan != null ? hasDailyPlan : false;
    }


    public int getHeight() {
        // Returned in the stored heightType unit, 0 when unset.
        return height != null ? height : 0;
    }

    /**
     * get the height of this User in the wantedType, if
     * it is different to the one stored in this user so far, it will be converted accordingly
     *
     * @param wantedType to be returned
     * @return the height in the given type
     */
    public int getHeightByType(String wantedType) {
        // Stored 180 in "cm" with any other wanted type: 180 / 2.54 = 70.87, rounded to 71 inches.
        // Stored 70 in another unit converts as inches: 70 * 2.54 = 177.8, rounded to 178 cm.
        // Rounding means a round trip can shift the value: 71 in gives 180.34, then 180.
        if (this.height != null) {
            if (this.heightType != null && this.heightType.equals(wantedType)) {
                return this.height;
            }
            if ("cm".equals(this.heightType)) {
                return Math.round(this.height / 2.54F);
            } else {
                return Math.round(this.height * 2.54F);
            }
        }
        return 0;
    }

    public String getHeightType() {
        return heightType;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastWorkoutDate() {
        return lastWorkoutDate;
    }

    public Date getLatestProgramDateOfSubscription() {
        return latestProgramDateOfSubscription;
    }

    public Date getLatestProgramDateOfTermination() {
        return latestProgramDateOfTermination;
    }

    public SubscriptionNetworkEntity getLatestSubscription() {
        return latestSubscription;
    }

    /**
     * @return label id of the localized gender of this user
     */
    public int getLocalizedGender() {
        // Uses getGender, so an unset sex is localized as "f".
        return Gender.getLocalized(getGender());
    }

    /**
     * localized primary goal as a label id.
     * @return label id of the localized form of "primary goal" for the current user
     */
    public int getLocalizedGoal() {
        // Reads the field directly, so it skips the {"fitness"} fallback of getGoals and returns
        // Goal.unknown for a null or empty list.
        String[] goals = this.goals;
        if (goals != null && goals.length > 0) {
            return Goal.getLocalized(goals[0]);
        }
        return Goal.unknown;
    }

    /**
     * One label per goal, in the order stored; for a null or empty list, a one-element array
     * holding Goal.unknown.
     */
    public Integer[] getLocalizedGoals() {
        String[] goals = this.goals;
        if (goals != null && goals.length > 0) {
            ArrayList<Integer> goalLabels = new ArrayList<>();
            for (String goal:goals) {
                goalLabels.add(Goal.getLocalized(goal));
            }
            return goalLabels.toArray(new Integer[goalLabels.size()]);
        }
        return new Integer[] {Goal.unknown};
    }

    /**
     * @return label id of the localized language of this user
     */
    public int getLocalizedLanguage() {
        // setLanguage limits the code to enabled languages or "en", but Gson writes the field
        // directly and can store any code.
        return Language.getLocalized(getLanguage());
    }

    /**
     * get the full name, as first and last name if available
     * if not fall back to the name field
     *
     * @return the full name of the user
     */
    public String getName() {
        // First name only gives "A", last name only gives "B", and both give "A B". With both null
        // it returns name, which may itself be null. Empty strings are kept, so firstName "" and
        // lastName "B" give " B".
        if (firstName != null || lastName != null) {
            StringBuilder s = new StringBuilder();
            if (firstName != null) {
                s.append(firstName);
            }
            if (firstName != null && lastName != null) {
                s.append(" ");
            }
            if (lastName != null) {
                s.append(lastName);
            }
            return s.toString();
        }
        return name;
    }


    public String getOptInTime() {
        return optInTime;
    }


    public String getPassword() {
        return password;
    }

    public String[] getPlatforms() {
        return platforms;
    }


    public String getSex() {
        return sex;
    }

    public String getSignupToken() {
        return signupToken;
    }

    public AppToken getToken() {
        // Null on a freshly deserialized user, because Gson skips transient fields; setToken or
        // merge supplies it.
        return token;
    }


    public int[] getWeeklyGoalDays() {
        return weeklyGoalDays;
    }

    public int getWeeklyWorkoutDays() {
        // A stored 0 is reported as 3; any other value, negatives included, passes through.
        return weeklyWorkoutDays == 0 ? 3 : weeklyWorkoutDays;
    }

    public float getWeight() {
        // Returned in the stored weightType unit, 0 when unset.
        return weight != null ? weight : 0;
    }

    /**
     * get the weight of this User in the wantedType, if
     * it is different to the one stored in this user so far, it will be converted accordingly.
     *
     * @param wantedType to be returned
     * @return the weight in the given type
     */
    public float getWeightByType(String wantedType) {
        // Same unit rule as getGoalWeightByType: an exact match returns the raw value, stored "kg"
        // converts to pounds, and any other stored unit, null included, converts from pounds to
        // kilograms.
        if (this.weight != null) {
            if (this.weightType != null && this.weightType.equals(wantedType)) {
                return this.weight;
            }
            if ("kg".equals(this.weightType)) {
                return MathUtils.transformKgToLbs(this.weight);
            } else {
                return MathUtils.transformLbsToKg(this.weight);
            }
        }
        return 0;
    }

    public String getWeightType() {
        return weightType;
    }

    public int[] getWorkoutDays() {
        return workoutDays;
    }


    /**
     * check if this user has the given goal
     *
     * @param goal the goal to look for
     * @return true if user has this goal
     */
    public boolean hasGoal(String goal) {
        // Case-sensitive exact match over the stored array without the getGoals fallback, so
        // hasGoal("fitness") is false for an empty list until getGoals has filled it in.
        if (this.goals == null) {
            return false;
        }
        for (String g:this.goals) {
            if (g.equals(goal)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Hashes the fields equals compares, combined with the usual 31 multiplier. googleId and
        // googleIdToken are compared but not hashed, which still gives equal users equal hashes.
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (signupToken != null ? signupToken.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, the same formula as
        // Long.hashCode.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (coachStatus != null ? coachStatus.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (facebookId != null ? facebookId.hashCode() : 0);
        result = 31 * result + (facebookAccessToken != null ? facebookAccessToken.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(goals);
        result = 31 * result + (sex != null ? sex.hashCode() : 0);
        result = 31 * result + (height != null ? height : 0);
        result = 31 * result + (heightType != null ? heightType.hashCode() : 0);
        // A zero weight adds 0, the same as null, and -0.0f also adds 0 because it compares equal
        // to 0.0f. Users unequal only there collide, which the hash contract allows.
        result = 31 * result + (weight != null && weight != 0.0f ? Float.floatToIntBits(weight) : 0);
        result = 31 * result + (weightType != null ? weightType.hashCode() : 0);
        result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (goalWeight != null && goalWeight != 0.0f ? Float.floatToIntBits(goalWeight) : 0);
        result = 31 * result + weeklyWorkoutDays;
        result = 31 * result + (latestProgramDateOfSubscription != null ? latestProgramDateOfSubscription.hashCode() : 0);
        result = 31 * result + (latestProgramDateOfTermination != null ? latestProgramDateOfTermination.hashCode() : 0);
        result = 31 * result + (pro ? 1 : 0);
        result = 31 * result + activeProgram;
        result = 31 * result + (latestSubscription != null ? latestSubscription.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (adId != null ? adId.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (isCoachV2 ? 1 : 0);
        result = 31 * result + (connectedToGoogleFit ? 1 : 0);
        result = 31 * result + (weekStartsSunday ? 1 : 0);
        result = 31 * result + Arrays.hashCode(workoutDays);
        result = 31 * result + Arrays.hashCode(weeklyGoalDays);
        result = 31 * result + (hasEquipment ? 1 : 0);
        result = 31 * result + activityLevel;
        result = 31 * result + programOverlayId;
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (carrier != null ? carrier.hashCode() : 0);
        result = 31 * result + (isMetric ? 1 : 0);
        result = 31 * result + (deviceFamily != null ? deviceFamily.hashCode() : 0);
        result = 31 * result + (fitnessLevel != null ? fitnessLevel.hashCode() : 0);
        return result;
    }

    public boolean isCoachV2() {
        return isCoachV2;
    }

    /**
     * a flag if connected to google fit
     *
     * @return true if connected to google fit, false otherwise
     */
    public boolean isConnectedToGoogleFit() {
        // Reads the static flag, so every instance reports the same state, whatever the instance
        // field holds.
        return INTERNAL_GOOGLE_FIT_CONNECTED;
    }

    public boolean isHasEquipment() {
        return hasEquipment;
    }

    /**
     * a user is loaded if a value for createdAt is present.
     * @return true if user is loaded, false otherwise
     */
    public boolean isLoaded() {
        // createdAt has no default, so any user built by these constructors counts as not loaded
        // until JSON or setCreatedAt fills it.
        return createdAt != null;
    }

    public boolean isNotPro() {
        return !pro;
    }

    public boolean isPro() {
        return pro;
    }

    public boolean isProgramActive() {
        if (activeProgram > 0) {
            // Date.after is strict, so a termination equal to the current millisecond already
            // counts as ended.
            if (latestProgramDateOfTermination == null || latestProgramDateOfTermination.after(new Date())) {
                return true;
            }
        }
        return false;
    }

    public boolean isWeekStartsSunday() {
        return weekStartsSunday;
    }

    /**
     * Copies only the token into the argument and returns the argument, not this; every other
     * field comes from the argument, and a null argument throws NullPointerException.
     */
    public User merge(User user) {
        user.setToken(this.token);
        return user;
    }

    // ---------------------------------------------------------------------------------------------
    // SETTERS
    // ---------------------------------------------------------------------------------------------


    public void setAbToken(String abToken) {
        this.abToken = abToken;
    }

    public void setActiveProgram(int activeProgram) {
        this.activeProgram = activeProgram;
    }

    public void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Autoboxes the flag, so after any call the getter's null-to-false fallback no longer applies.
     */
    public void setCheckedPrivacyPolicy(boolean flag) {
        this.checkedPrivacyPolicy = flag;
    }

    public void setCheckedTermOfService(boolean flag) {
        this.checkedTermOfService = flag;
    }

    public void setCoachStatus(String coachStatus) {
        this.coachStatus = coachStatus;
    }

    public void setCoachV2(boolean coachV2) {
        isCoachV2 = coachV2;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Passing null makes getAge return -1.
     */
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceFamily(String deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFitnessLevel(FitnessLevel fitnessLevel) {
        this.fitnessLevel = fitnessLevel;
    }

    /**
     * Writes the sex field that getSex and getGender read.
     */
    public void setGender(String gender) {
        this.sex = gender;
    }

    public void setGoal(String goal) {
        // Replaces every earlier goal with a one-element array.
        this.goals = new String[]{goal};
    }

    public void setGoalWeight(float goalWeight) {
        // Stored as given in the current weightType unit, with no conversion.
        this.goalWeight = goalWeight;
    }

    public void setGoals(String[] goals) {
        // Keeps the caller's array by reference; an empty array is replaced with {"fitness"} on
        // the next getGoals.
        this.goals = goals;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setGoogleIdToken(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public void setHasEquipment(boolean hasEquipment) {
        this.hasEquipment = hasEquipment;
    }

    public void setHeightType(String heightType) {
        // Only relabels the unit; the stored height keeps its number, so changing "cm" to "in"
        // turns 180 cm into 180 in.
        this.heightType = heightType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastWorkoutDate(String lastWorkoutDate) {
        // Stored as a raw string with no parsing or format check.
        this.lastWorkoutDate = lastWorkoutDate;
    }

    public void setLatestProgramDateOfSubscription(Date latestProgramDateOfSubscription) {
        this.latestProgramDateOfSubscription = latestProgramDateOfSubscription;
    }

    public void setLatestProgramDateOfTermination(Date latestProgramDateOfTermination) {
        this.latestProgramDateOfTermination = latestProgramDateOfTermination;
    }

    public void setLatestSubscription(SubscriptionNetworkEntity latestSubscription) {
        this.latestSubscription = latestSubscription;
    }

    public void setOptInTime(String optInTime) {
        this.optInTime = optInTime;
    }

    /**
     * sets the password as given, without hashing it
     * @param password in plain text
     */
    public void setPassword(String password) {
        // Delegates with hash false, so the plain text is stored.
        this.setPassword(password, false);
    }


    public void setPassword(String password, boolean hash) {
        // With hash true the stored value is what UserUtils.INSTANCE.hashPassword returns. Nothing
        // records which form is stored, and equals and hashCode use whichever form is there.
        this.password = hash ? UserUtils.INSTANCE.hashPassword(password) : password;
    }

    public void setPlatforms(String platform) {
        // Replaces any earlier platforms; these setters can store only one entry.
        this.platforms = new String[]{platform};
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public void setToken(AppToken token) {
        // The token is transient, so it is not written to or read from JSON and must be set again
        // after parsing.
        this.token = token;
    }

    public void setWeekStartsSunday(boolean weekStartsSunday) {
        this.weekStartsSunday = weekStartsSunday;
    }

    public void setWeeklyGoalDays(int[] weeklyGoalDays) {
        this.weeklyGoalDays = weeklyGoalDays;
    }

    public void setWeeklyWorkoutDays(int weeklyWorkoutDays) {
        // Storing 0 makes getWeeklyWorkoutDays report 3.
        this.weeklyWorkoutDays = weeklyWorkoutDays;
    }

    public void setWeight(float newWeight) {
        // Autoboxes into the Float field, so the weight is no longer null and no longer reads as
        // unset.
        this.weight = newWeight;
    }

    public void setWeightType(String weightType) {
        // Only relabels the unit; weight and goalWeight keep their numbers, so switching "kg" to
        // "lbs" turns 80 kg into 80 lb.
        this.weightType = weightType;
    }

    public void setWorkoutDays(int[] workoutDays) {
        this.workoutDays = workoutDays;
    }
}
