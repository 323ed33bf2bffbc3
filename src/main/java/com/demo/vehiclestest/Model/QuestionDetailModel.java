/*
 * Holds one question record: its id, the state test it belongs to through state_test_id, the
 * question and answer text, an integer correct value, explanation and extra text, an image name
 * and two integer fields, favorite and wrong. The field names match the qd_ keys in IConstant,
 * plus its shared id key.
 */
package com.demo.vehiclestest.Model;

import java.io.Serializable;

/**
 * Serializable, so a whole record, strings included, can go through Java serialization; any field
 * added later must also be serializable or marked transient.
 */
public class QuestionDetailModel implements Serializable {

    int id;
    int state_test_id;
    String question;
    String answers;
    int correct;
    String explain;
    String more;
    String image;
    int favorite;
    int wrong;

    /**
     * Leaves every int at 0 and every string null until the setters run.
     */
    public QuestionDetailModel() {
    }

    /**
     * Arguments go into the fields in declaration order, so callers must pass them in that exact
     * sequence.
     */
    public QuestionDetailModel(int id, int state_test_id, String question, String answers, int correct, String explain, String more, String image, int favorite, int wrong) {
        this.id = id;
        this.state_test_id = state_test_id;
        this.question = question;
        this.answers = answers;
        this.correct = correct;
        this.explain = explain;
        this.more = more;
        this.image = image;
        this.favorite = favorite;
        this.wrong = wrong;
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

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
