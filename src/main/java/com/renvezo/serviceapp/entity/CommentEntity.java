/*
 * One comment's author avatar and nickname, creation date string and text, all read-only through
 * getters.
 */
package com.renvezo.serviceapp.entity;

/**
 * A comment.
 */
public class CommentEntity {
    private String avatar;
    private String nickname;
    private String createDate;
    private String commentContent;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
