/*
 * Mutable record of the logged-in user; every field has both a getter and a setter, as the local
 * save needs. Presenters such as saveCommonRoute and myCommonRoute take the userId and token pair
 * with each request.
 */
package com.torvira.bzw.model.bean;

/**
 * 登录用户（FastJson 保存在本地，需要 getter/setter）
 */
public class UserInfoBean {
    private String userId;
    private String token;
    private String mobile;
    private String userName;
    private String trueName;
    private String photo;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTrueName() { return trueName; }
    public void setTrueName(String trueName) { this.trueName = trueName; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }

    @Override
    public String toString() {
        return "UserInfoBean{userId='" + userId + "', mobile='" + mobile + "', userName='" + userName
                + "', trueName='" + trueName + "', photo='" + photo + "'}";
    }
}
