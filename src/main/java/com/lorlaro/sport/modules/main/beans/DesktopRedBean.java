/*
 * Holds red-dot values and per-section counts for the desktop and home screens as public fields,
 * most with plain getters and setters. The only derived value is getHomeRedDots, which adds three
 * of the red-dot fields; sum is stored as given.
 */
package com.lorlaro.sport.modules.main.beans;

public class DesktopRedBean {

    public String id;
    public int messageRed;
    public int friendRed;
    public int practiceRed;
    public int examRed;
    public int homeworkRed;

    /**
     * Set from outside and never computed from the red-dot fields, so it can differ from
     * getHomeRedDots.
     */
    public int sum;

    public int homeworkNum;
    public int homeworkRecordNum;
    public int errorNum;
    public int collectNum;
    public int examNum;
    public int practiceNum;

    public int homeworkRecordRed;

    public int getSum() {
        return sum;
    }

    /**
     * Adds the three values, e.g. practiceRed 1, examRed 0 and homeworkRed 2 give 3;
     * homeworkRecordRed is not counted either.
     */
    public int getHomeRedDots() {
        // 这里不用关注主页的消息和好友的红点
        return practiceRed + examRed + homeworkRed;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageRed() {
        return messageRed;
    }

    public void setMessageRed(int messageRed) {
        this.messageRed = messageRed;
    }

    public int getFriendRed() {
        return friendRed;
    }

    public void setFriendRed(int friendRed) {
        this.friendRed = friendRed;
    }

    public int getPracticeRed() {
        return practiceRed;
    }

    public void setPracticeRed(int practiceRed) {
        this.practiceRed = practiceRed;
    }

    public int getExamRed() {
        return examRed;
    }

    public void setExamRed(int examRed) {
        this.examRed = examRed;
    }

    public int getHomeworkRed() {
        return homeworkRed;
    }

    public void setHomeworkRed(int homeworkRed) {
        this.homeworkRed = homeworkRed;
    }

    public int review_num;

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }
}
