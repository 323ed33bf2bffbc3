/*
 * Plain holder for one sample question: its prompt, short answer, longer explanation and the asset
 * file name of its picture, as filled in by IConstant.getFrequentlyData.
 */
package com.demo.vehiclestest.Model;

public class FrequentlyModel {
    String question, answer, explanation, imageName;

    /**
     * Leaves all four strings null until the setters fill them.
     */
    public FrequentlyModel() {
    }

    /**
     * Stores the arguments as given, in the order question, answer, explanation, image name.
     */
    public FrequentlyModel(String question, String answer, String explanation, String imageName) {
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
        this.imageName = imageName;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
