// Stand-in for Huawei Push 2.x: the receiver class apps extend (dispatch is in PushReceiver).
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends PushReceiver {
}
