// Stand-in for the Tencent IM SDK new-message listener: TIMManager hands it the messages
// received by the signed-in user, on the main looper.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
