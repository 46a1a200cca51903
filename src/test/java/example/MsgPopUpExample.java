/*
 * Plays the whole flow as a client app would. A subscriber prints each Event_MsgToKj it gets while
 * the shared service posts three text messages under two keys and one label, and the per-key
 * counts are printed. Then Event_Null, speech through SpeakUtil and a final stop are shown, with
 * Robolectric log lines echoed to System.out.
 */
package example;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.lorrinor.msgPopUp.EventType;
import com.lorrinor.msgPopUp.IMsgPopService;
import com.lorrinor.msgPopUp.LabelEntryConfig;
import com.lorrinor.msgPopUp.MsgPopServiceProxy;
import com.lorrinor.msgPopUp.SpeakUtil;

import de.greenrobot.event.EventBus;

/*
 * The app around the library, played under Robolectric: run it with mvn test -Dtest=MsgPopUpExample.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgPopUpExample {

	public static class PopUpSubscriber {
		/**
		 * Four matches the three showUpMessage calls plus one showUpLabel, so run can wait until
		 * every pop-up is printed.
		 */
		final CountDownLatch shown = new CountDownLatch(4);

		public void onEvent(EventType.Event_MsgToKj event) {
			if (event.getMsgDspType() == EventType.TextMsg) {
				System.out.println("text pop-up: key=" + event.getHashKey() + " text=" + event.getMsgDesc()
						+ " callback=" + event.getCallBack());
			} else {
				// Any type other than TextMsg is taken as a label, so its bean object must be a
				// LabelEntryConfig.
				LabelEntryConfig label = (LabelEntryConfig) event.getMsgBeanObject();
				System.out.println("label pop-up: " + label.getmLabelName() + " - " + label.getmMsgContent());
			}
			shown.countDown();
		}
	}

	@Test
	public void run() throws Exception {
		// Sends Robolectric log output to stdout so service and speech log lines appear among the
		// printouts.
		ShadowLog.stream = System.out;
		PopUpSubscriber subscriber = new PopUpSubscriber();
		EventBus.getDefault().register(subscriber);

		IMsgPopService service = MsgPopServiceProxy.getInstance();
		System.out.println("same service on every call: " + (service == MsgPopServiceProxy.getInstance()));
		service.showUpMessage("mail", "You have new mail", "com.app.MailActivity");
		service.showUpMessage("mail", "You have more mail", "com.app.MailActivity");
		service.showUpMessage("chat", "Someone wrote to you", "com.app.ChatActivity");
		service.showUpLabel(new LabelEntryConfig.Builder().setmMsgContent("Disk almost full")
				.setmCallBackActivity("com.app.DiskActivity").build());
		// Prints mail 2 and chat 1, as counts are kept per key.
		System.out.println("messages under mail: " + service.getMessageCount("mail")
				+ ", chat: " + service.getMessageCount("chat"));
		// await gives false after five seconds if fewer events came; the result is ignored, so the
		// example goes on either way.
		subscriber.shown.await(5, TimeUnit.SECONDS);

		EventBus.getDefault().post(new EventType.Event_Null());

		SpeakUtil speakUtil = new SpeakUtil(RuntimeEnvironment.getApplication());
		speakUtil.speak("You have new mail");
		// An empty string shows SpeakUtil's error path.
		speakUtil.speak("");
		speakUtil.ttsDestroy();

		EventBus.getDefault().unregister(subscriber);
		System.out.println("service stopped: " + MsgPopServiceProxy.stopMsgPopService());
		// The dispatch thread ends on its own after the stop, so the pause gives its last log line
		// time to print.
		Thread.sleep(100);
	}
}
