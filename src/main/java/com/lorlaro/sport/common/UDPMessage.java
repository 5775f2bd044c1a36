/*
 * A message record that can pass through an Android Parcel, plus a static store of pending
 * messages grouped by code. Only the five codes seeded in the static block have lists.
 * putUdpMessage appends to those lists and drops any other code, getMessageMap exposes the live
 * map, and removeMessages empties one list. Writing to and reading from a Parcel follow one fixed
 * field order, and both sides must keep it.
 */
package com.lorlaro.sport.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UDPMessage implements Parcelable {

    public int uid;
    public int from;
    public long time;                   //时间
    public String content;
    public int msgid;
    /**
     * Chooses the queue in the static map; a new instance starts with CODE_MODIFY_SUTDENT_INFO.
     */
    public int code;
    public int apns;
    public int cmd;
    public int disc_id;
    public String apns_msg;

    public static final int CODE_PRACTICE = 201;
    public static final int CODE_SIMULATION = 202;
    public static final int CODE_MODIFY_SUTDENT_INFO = 203;
    public static final int CODE_PUBLISH_HOMEWORK = 204;
    public static final int CODE_HOMEWORK_RECORD = 205;
    public static final int CODE_HOMEWORK_ENDTIP = 209;
    public static final int CODE_SYSTEM_MESSAGE = 210;
    public static final int CODE_ZONE_MESSAGE = 211;
    public static final int CODE_ACTIVITY_MESSAGE = 212;
    public static final int CODE_PUSH_MESSAGE = 213;
    public static final int CODE_HOMEWORK_NOTIFY = 214;
    public static final int CODE_APPRECIATION_NOTIFY = 215;
    public static final int CODE_APPRECIATION_PUBLISH = 216;
    public static final int CODE_SING_KING_COMMIT = 217;
    public static final int CODE_PW_AMEND = 224;
    public static final int CODE_FRIEND_APPLY = 301;
    public static final int CODE_ADD_FRIEND_AGREE = 302;
    public static final int CODE_REFUSE_FRIEND = 303;
    public static final int CODE_DELETE_FRIEND = 304;
    public static final int CODE_UPDATE_FRIEND = 305;
    public static final int CODE_RECEIVE_MESSAGE = 400;
    public static final int CODE_MESSAGE_DISCUSSION = 500;
    public static final int CODE_CREAT_DISCUSSION = 501;
    public static final int CODE_REMOVE_DISCUSSION = 502;
    public static final int CODE_UPDATE_DISCUSSION = 503;
    public static final int CODE_ADD_MEMBER_DISCUSSION = 504;
    public static final int CODE_REMOVE_MEMBER_DISCUSSION = 505;
    public static final int CODE_UPDATE_MEMBER_DISCUSSION = 506;

    public static final int CODE_PK_INVITE_ENTER_ROOM = 607;
    public static final int CODE_PK_INVITE_SCORE = 608;
    public static final int CODE_PK_LAST_SCORE = 609;
    public static final int CODE_PK_MATCH = 610;


    /**
     * Keys are message codes. The key set is fixed by the static block, since no method adds a
     * key.
     */
    private static volatile Map<Integer, List<UDPMessage>> messageMap = new HashMap<>();

    //当有通知时将消息放到队列中

    static {

        // Only these five codes get a queue; a message with code 210, for example, is never
        // stored.
        messageMap.put(CODE_PRACTICE, new ArrayList<UDPMessage>());
        messageMap.put(CODE_SIMULATION, new ArrayList<UDPMessage>());
        messageMap.put(CODE_MODIFY_SUTDENT_INFO, new ArrayList<UDPMessage>());
        messageMap.put(CODE_PUBLISH_HOMEWORK, new ArrayList<UDPMessage>());
        messageMap.put(CODE_HOMEWORK_RECORD, new ArrayList<UDPMessage>());

    }

    /**
     * Appends only when a list exists for message.code; for code 400 the lookup returns null and
     * nothing happens. A null message throws.
     */
    public static void putUdpMessage(UDPMessage message) {
        if (messageMap.get(message.code) != null) {
            messageMap.get(message.code).add(message);
        }
    }

    /**
     * Returns the live map, not a copy, so callers see the stored lists and can change them.
     */
    public static Map<Integer, List<UDPMessage>> getMessageMap() {
        return messageMap;
    }

    public UDPMessage() {
        this.code = CODE_MODIFY_SUTDENT_INFO;

    }

    /**
     * Empties the list for the code but keeps the key, so later puts still work; codes without a
     * list are ignored.
     */
    public static void removeMessages(int code) {
        if (messageMap.get(code) != null) {
            messageMap.get(code).clear();
        }
    }


    public static class Content {

        public int practice_id;

        public Content(int practice_id) {
            this.practice_id = practice_id;
        }

        public Content() {
        }
    }


    /**
     * Reads fields in the order writeToParcel wrote them, which differs from the declaration
     * order: time comes seventh, after apns, not third. Swapping any two reads shifts every later
     * value.
     */
    protected UDPMessage(Parcel in) {
        uid = in.readInt();
        from = in.readInt();
        content = in.readString();
        msgid = in.readInt();
        code = in.readInt();
        apns = in.readInt();
        time = in.readLong();
        cmd = in.readInt();
        disc_id = in.readInt();
        apns_msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read at the same position in the Parcel
        // constructor.
        dest.writeInt(uid);
        dest.writeInt(from);
        dest.writeString(content);
        dest.writeInt(msgid);
        dest.writeInt(code);
        dest.writeInt(apns);
        dest.writeLong(time);
        dest.writeInt(cmd);
        dest.writeInt(disc_id);
        dest.writeString(apns_msg);
    }

    /**
     * Lets Parcel rebuild single instances and arrays of this type through the protected
     * constructor.
     */
    public static final Creator<UDPMessage> CREATOR = new Creator<UDPMessage>() {
        @Override
        public UDPMessage createFromParcel(Parcel in) {
            return new UDPMessage(in);
        }

        @Override
        public UDPMessage[] newArray(int size) {
            return new UDPMessage[size];
        }
    };
}
