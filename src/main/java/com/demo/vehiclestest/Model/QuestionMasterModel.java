/*
 * Holds one record tying a question, by question_id, to a state test, by state_test_id, together
 * with three integer answer fields; the field names match the qm_ keys and the shared id key in
 * IConstant.
 */
package com.demo.vehiclestest.Model;

public class QuestionMasterModel {

    int id;
    int state_test_id;
    int question_id;
    int answer_test;
    int answer_practice;
    int answer_true;

    /**
     * All six ints start at 0 here until the setters run.
     */
    public QuestionMasterModel() {
    }

    /**
     * All parameters are ints, so swapping two arguments compiles silently; keep the declaration
     * order id, state_test_id, question_id, answer_test, answer_practice, answer_true.
     */
    public QuestionMasterModel(int id, int state_test_id, int question_id, int answer_test, int answer_practice, int answer_true) {
        this.id = id;
        this.state_test_id = state_test_id;
        this.question_id = question_id;
        this.answer_test = answer_test;
        this.answer_practice = answer_practice;
        this.answer_true = answer_true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState_test_id() {
        return state_test_id;
    }

    public void setState_test_id(int state_test_id) {
        this.state_test_id = state_test_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getAnswer_test() {
        return answer_test;
    }

    public void setAnswer_test(int answer_test) {
        this.answer_test = answer_test;
    }

    public int getAnswer_practice() {
        return answer_practice;
    }

    public void setAnswer_practice(int answer_practice) {
        this.answer_practice = answer_practice;
    }

    public int getAnswer_true() {
        return answer_true;
    }

    public void setAnswer_true(int answer_true) {
        this.answer_true = answer_true;
    }
}
