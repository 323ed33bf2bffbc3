/*
 * Holds one state record with its id, name, short name, government agency text and an integer
 * current level; these names match the s_ keys and the shared id key in IConstant.
 */
package com.demo.vehiclestest.Model;

public class StateModel {


    int id;
    String name;
    String shortName;
    String governmentAgency;
    int currentLevel;

    /**
     * Strings stay null and the two ints stay 0 until set.
     */
    public StateModel() {
    }

    /**
     * Stores each argument in the field of the same name.
     */
    public StateModel(int id, String name, String shortName, String governmentAgency, int currentLevel) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.governmentAgency = governmentAgency;
        this.currentLevel = currentLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getGovernmentAgency() {
        return governmentAgency;
    }

    public void setGovernmentAgency(String governmentAgency) {
        this.governmentAgency = governmentAgency;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
}
