/*
 * Carries the profile fields sent when the user edits their personal info, as twelve final fields
 * that are set once and only read through getters, so an instance never changes after it is built.
 * The mask constructor only replaces arguments with null and then delegates to the plain one, so a
 * masked field stays null for the object's whole life.
 */
package com.star.cosmo.mine.bean;

/**
 * Body of v1/user/updatePersonalInfo. The callers build it through the defaults constructor: each
 * bit of mask leaves its argument at the default (not sent). Fields at positions 2, 5, 7, 9 and 10
 * are never set by the app.
 */
public final class UpdateUserInfoParam {
    private final String album;
    private final String birthday;
    private final Object field2;
    private final String hometown;
    private final String job;
    private final Object field5;
    private final String private_sign;
    private final Object field7;
    private final Integer sex;
    private final Object field9;
    private final Object field10;
    private final Integer year;

    /**
     * Stores every argument exactly as given, nulls included; no field is checked or converted
     * here.
     */
    public UpdateUserInfoParam(String album, String birthday, Object field2, String hometown, String job,
            Object field5, String private_sign, Object field7, Integer sex, Object field9, Object field10,
            Integer year) {
        this.album = album;
        this.birthday = birthday;
        this.field2 = field2;
        this.hometown = hometown;
        this.job = job;
        this.field5 = field5;
        this.private_sign = private_sign;
        this.field7 = field7;
        // sex and year are boxed Integer, so null can stand for a field left out, apart from a
        // real 0.
        this.sex = sex;
        this.field9 = field9;
        this.field10 = field10;
        this.year = year;
    }

    public UpdateUserInfoParam(String album, String birthday, Object field2, String hometown, String job,
            Object field5, String private_sign, Object field7, Integer sex, Object field9, Object field10,
            Integer year, int mask, Object marker) {
        // Bit i of mask nulls the i-th argument in declaration order, for example mask 2049 (2048
        // + 1) nulls album and year and keeps the rest, while mask 0 keeps every argument; marker
        // takes no part in the result.
        this((mask & 1) != 0 ? null : album, (mask & 2) != 0 ? null : birthday, (mask & 4) != 0 ? null : field2,
                (mask & 8) != 0 ? null : hometown, (mask & 16) != 0 ? null : job, (mask & 32) != 0 ? null : field5,
                (mask & 64) != 0 ? null : private_sign, (mask & 128) != 0 ? null : field7,
                (mask & 256) != 0 ? null : sex, (mask & 512) != 0 ? null : field9,
                (mask & 1024) != 0 ? null : field10, (mask & 2048) != 0 ? null : year);
    }

    public String getAlbum() {
        return album;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHometown() {
        return hometown;
    }

    public String getJob() {
        return job;
    }

    public String getPrivate_sign() {
        return private_sign;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getYear() {
        return year;
    }
}
