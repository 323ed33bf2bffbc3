/*
 * Holds one test record linked to a state by state_id and to a vehicle by vehicle_id, with a name
 * and five integer num_ fields. Field names match the st_ keys and the shared id key in IConstant.
 */
package com.demo.vehiclestest.Model;

public class StateTestModel {

    int id;
    int state_id;
    int vehicle_id;
    String name;
    int num_question;
    int num_score;
    int num_grade;
    int num_complete;
    int num_answers;

    /**
     * Leaves name null and all eight ints at 0 until the setters run.
     */
    public StateTestModel() {
    }

    /**
     * Eight of the nine parameters are ints, so the compiler cannot catch two swapped arguments;
     * keep the order id, state_id, vehicle_id, name, then the num_ fields as declared.
     */
    public StateTestModel(int id, int state_id, int vehicle_id, String name, int num_question, int num_score, int num_grade, int num_complete, int num_answers) {
        this.id = id;
        this.state_id = state_id;
        this.vehicle_id = vehicle_id;
        this.name = name;
        this.num_question = num_question;
        this.num_score = num_score;
        this.num_grade = num_grade;
        this.num_complete = num_complete;
        this.num_answers = num_answers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum_question() {
        return num_question;
    }

    public void setNum_question(int num_question) {
        this.num_question = num_question;
    }

    public int getNum_score() {
        return num_score;
    }

    public void setNum_score(int num_score) {
        this.num_score = num_score;
    }

    public int getNum_grade() {
        return num_grade;
    }

    public void setNum_grade(int num_grade) {
        this.num_grade = num_grade;
    }

    public int getNum_complete() {
        return num_complete;
    }

    public void setNum_complete(int num_complete) {
        this.num_complete = num_complete;
    }

    public int getNum_answers() {
        return num_answers;
    }

    public void setNum_answers(int num_answers) {
        this.num_answers = num_answers;
    }
}
