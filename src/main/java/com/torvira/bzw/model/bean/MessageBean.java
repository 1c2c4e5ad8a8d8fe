/*
 * Read-only message with a type code, title, content and creation time, all as text, delivered as
 * a list to MessageContract.View.
 */
package com.torvira.bzw.model.bean;

public class MessageBean {
    /** "1" 系统消息，"2" 活动消息 */
    private String messageType;
    private String title;
    private String content;
    private String createTime;

    public String getMessageType() { return messageType; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCreateTime() { return createTime; }
}
