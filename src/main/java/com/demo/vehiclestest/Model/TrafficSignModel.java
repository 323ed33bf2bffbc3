/*
 * Holds one traffic sign record with an id, image name, details text and category string, whose
 * field names equal the id, image, details and category keys in IConstant.
 */
package com.demo.vehiclestest.Model;

public class TrafficSignModel {

    int id;
    String image;
    String details;
    String category;

    /**
     * Leaves id at 0 and the three strings null until set.
     */
    public TrafficSignModel() {
    }

    public TrafficSignModel(int id, String image, String details, String category) {
        this.id = id;
        this.image = image;
        this.details = details;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
