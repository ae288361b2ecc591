/*
 * Checks that TaskManager hands a reply only to the task that waits for it. A heartbeat task is
 * sent with sendNoop, and then an unrelated bind-tags ack arrives, followed by a ping reply. The
 * heartbeat must stay pending through the first reply and be answered by the second, which the
 * latch must show within five seconds.
 */
package com.tencent.mars.link;

import static org.junit.Assert.assertTrue;

import com.sf.mars.stn.StnLogicExt;
import com.sf.network.security.protocol.MqttPingReq;
import com.sf.network.security.protocol.MqttPingResp;
import com.sf.network.security.protocol.MqttPushBindTagsAck;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The long link's task manager hands each reply to the task that waits for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskManagerTest {

    @Test
    public void aPendingHeartbeatOutlastsAReplyThatIsNotItsOwn() throws Exception {
        // The heartbeat's success callback counts this down once; await returns false after five
        // seconds if that never happens.
        CountDownLatch answered = new CountDownLatch(1);
        MqttTask<MqttPingReq, MqttPingResp> heartbeat = new MqttTask<MqttPingReq, MqttPingResp>() {
            @Override
            protected MqttPingReq createRequest() {
                return MqttPingReq.instance;
            }

            @Override
            public void onResponseSuccess(MqttPingResp response) {
                answered.countDown();
            }
        };
        TaskManager manager = new TaskManager(null);
        manager.sendNoop(heartbeat);

        // Read first, so a manager that ended the pending heartbeat on any reply would never count
        // the latch down.
        manager.onRead(new MqttPushBindTagsAck(7), new StnLogicExt.NetMsgXpHeader());
        manager.onRead(MqttPingResp.instance, new StnLogicExt.NetMsgXpHeader());
        assertTrue(answered.await(5, TimeUnit.SECONDS));
    }
}
