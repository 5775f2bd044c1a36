// Stand-in for the Xiaomi MiPush SDK: a push message (pass-through or notification) as a bean.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Serializable so it can travel as an Intent extra, which is how PushMessageReceiver reads it.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private String topic;
    private String alias;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + "}";
    }
}
