/*
 * Read-only question for CommonQuestionDetialsContract.View: a title, a profile text and exactly
 * four option fields, so a fifth option would need a new field and getter.
 */
package com.torvira.bzw.model.bean;

public class QuestionDetialsBean {
    private String title;
    private String profile;
    private String options1;
    private String options2;
    private String options3;
    private String options4;

    public String getTitle() { return title; }
    public String getProfile() { return profile; }
    public String getOptions1() { return options1; }
    public String getOptions2() { return options2; }
    public String getOptions3() { return options3; }
    public String getOptions4() { return options4; }
}
