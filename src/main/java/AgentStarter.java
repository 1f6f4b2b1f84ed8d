import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class AgentStarter implements ResponseHandler {
	Informer informer;
	AgentStarter self;

	final List notifications = new List("Notifications", Choice.IMPLICIT);

	public AgentStarter(Informer informer) {
		this.informer = informer;
		this.self = this;
	}

	public final void handleResponse(String message) {

		try {
			if (message.startsWith("Error:")) {
				informer.showAlert("Error", message);
				return;
			} else if (message.trim().startsWith("_")) {
				Informer.agentId = message.substring(1);
				informer.notifyUser();
				// A fresh starter has no refresh thread yet, so opening it starts polling instead
				// of entering the blocking loop below.
				new AgentStarter(informer).open();
				return;
			} else if (message.trim().equals("4")) {
				// nothing to do
				return;
			}else{
				informer.showAlert("Error", message);
				return;
			}

		} catch (Exception e) {
			// Any failure, including a null message, is dropped without an alert.
			return;
		}

	}

	private Thread refreshThread = null;

	public final void open() {

		try {
			String chkNwsParams = "agent=" + Informer.imei + "&oper=chkNws";

			// A second open() on the same instance polls on the calling thread forever and never
			// reaches the screen setup.
			if (refreshThread != null) {
				while (true) {

					informer.startRequest(self, Informer.baseUrl,
							chkNwsParams);
					try {
						// interval is given in minutes
						Thread.sleep(Informer.notifyInterval * 60 * 1000);
					} catch (Exception runEx) {
					}
				}
			}

			refreshThread = new RepeatingRequestThread(this, chkNwsParams);
			refreshThread.start();

		} catch (Exception e) {
			e.printStackTrace();
			informer.showAlert("ERROR", e.getMessage());
		}

		Command back = new Command("Back", Command.BACK, 1);
		notifications.addCommand(back);
		try {

			// Each '|'-separated part of agentId becomes one list entry.
			Vector vector = Prefs.split(Informer.agentId, '|');

			if (vector.size() > 0) {
				for (int i = 0; i < vector.size(); i++) {

					String msgTt = (String) vector.elementAt(i);

					// skip empty entries and entries marked with a leading "-"
					if (!msgTt.equals("") && !msgTt.trim().startsWith("-")) {
						notifications.append(((String) vector.elementAt(i)),
								Image.createImage("/images/green.png"));
					}

				}
			}

		} catch (Exception ex) {
		}

		informer.showScreen(notifications);

		notifications
				.setCommandListener(new KeywordSelectListener(this, back));

	}

}
