/*
 * Persistent xUtils row keyed by a uid that the caller assigns, holding an int flag showed with
 * plain getters and setters.
 */
package com.lorlaro.sport.modules.main.db;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class DialogJizhucepingShowBean {

    @Id
    @NoAutoIncrement
    public int uid;

    /**
     * Stays 0 until a caller sets it.
     */
    public int showed = 0;

    public int getShowed() {
        return showed;
    }

    public int getUid() {
        return uid;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
