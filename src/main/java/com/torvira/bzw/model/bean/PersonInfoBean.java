/*
 * Read-only profile with mobile, real name and photo: the same three names UserInfoBean carries,
 * but without an id or token.
 */
package com.torvira.bzw.model.bean;

public class PersonInfoBean {
    private String mobile;
    private String trueName;
    private String photo;

    public String getMobile() { return mobile; }
    public String getTrueName() { return trueName; }
    public String getPhoto() { return photo; }
}
