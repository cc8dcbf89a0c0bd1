/*
 * Holds the eleven configuration values that lunch reads from string resources, copies into shared
 * preferences and exchanges with the remote database; its public fields and getter and setter
 * pairs let the database client fill it from a record and write it back.
 */
package com.Zensario.lovely.hd;

/**
 * Keeps the implicit no-argument constructor, which the database client needs to create instances
 * in getValue.
 */
public class wedding {

    // Field names are the keys of the remote configuration record
    public String jagadish;
    /**
     * Stored as "hogtied"; an empty string stops ad loading.
     */
    public String shore;
    /**
     * Stored as "hong"; a random roll of 1 to 100 above this value zeroes "unfamiliar".
     */
    public long korea;
    public long trillion;
    /**
     * Stored as "between", the number of gallery views built between ad attempts.
     */
    public long obituaries;
    public long sincerely;
    public long tutors;
    public String street;
    public String baanbhatt;
    /**
     * Stored as "outfit"; its first comma-separated item must parse as a long.
     */
    public String hidden;
    public String programmed;

    public String getJagadish() {
        return jagadish;
    }

    public void setJagadish(String jagadish) {
        this.jagadish = jagadish;
    }

    public String getShore() {
        return shore;
    }

    public void setShore(String shore) {
        this.shore = shore;
    }

    public long getKorea() {
        return korea;
    }

    public void setKorea(long korea) {
        this.korea = korea;
    }

    public long getTrillion() {
        return trillion;
    }

    public void setTrillion(long trillion) {
        this.trillion = trillion;
    }

    public long getObituaries() {
        return obituaries;
    }

    public void setObituaries(long obituaries) {
        this.obituaries = obituaries;
    }

    public long getSincerely() {
        return sincerely;
    }

    public void setSincerely(long sincerely) {
        this.sincerely = sincerely;
    }

    public long getTutors() {
        return tutors;
    }

    public void setTutors(long tutors) {
        this.tutors = tutors;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBaanbhatt() {
        return baanbhatt;
    }

    public void setBaanbhatt(String baanbhatt) {
        this.baanbhatt = baanbhatt;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getProgrammed() {
        return programmed;
    }

    public void setProgrammed(String programmed) {
        this.programmed = programmed;
    }


}
