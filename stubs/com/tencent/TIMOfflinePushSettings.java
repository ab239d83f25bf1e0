// Stand-in for the Tencent IM SDK offline push settings; TIMManager keeps them.
package com.tencent;

import android.net.Uri;

public class TIMOfflinePushSettings {

    private boolean mEnabled;
    private Uri mC2cMsgRemindSound;
    private Uri mGroupMsgRemindSound;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        mC2cMsgRemindSound = sound;
    }

    public void setGroupMsgRemindSound(Uri sound) {
        mGroupMsgRemindSound = sound;
    }
}
