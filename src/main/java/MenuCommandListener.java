import java.util.Hashtable;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Performs functionality associated with main menu
 * when user selects any menu item.
 */
final class MenuCommandListener implements CommandListener {
    private final MainMenu owner;  /** Main menu screen */
    private final List menuList; /** Menu items list */

    /** Vserv variables */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    /**
     * Initialises handles to the receiver and sender.
     *
     * @param owner Screen that received action trigger from user
     * @param menu Menu with user options
     */
    MenuCommandListener(MainMenu owner, List menu) {

      this.owner = owner;
      this.menuList = menu;
    }

    /** User has selected a menu item, perform same action based on that selection */
    public final void commandAction(Command command, Displayable displayable) {

      // The Exit soft key takes the Exit case. Selecting a row runs that row's action.
      int position = command.getCommandType() == Command.EXIT ? MainMenu.EXIT : menuList.getSelectedIndex();

      switch (position) {

        case MainMenu.ADD_KEYWORD:

          AddKeywordScreen screen = new AddKeywordScreen(owner.app);

          /** Used to user click returning to main menu */
          String url = owner.app.baseUrl;
          // addUsr is sent before the form appears. Its reply goes to AddKeywordScreen, which
          // ignores it.
          String sendStr = "agent=" + owner.app.imei + "&oper=addUsr";
          screen.app.startRequest(screen.self, url, sendStr);

          Form form = new Form("Add");

          // Keywords are capped at 30 characters.
          TextField tField = new TextField("Keyword", "",30,TextField.ANY);
          form.append(tField);

          Command addCommand = new Command("Add", Command.OK, 0);
          Command backCommand = new Command("Back", Command.BACK, 1);

          form.addCommand(addCommand);
          form.addCommand(backCommand);

          form.setCommandListener(new AddKeywordListener(screen, addCommand, tField, backCommand));

          screen.app.showScreen(form);

          break;

        case MainMenu.NOTIFY_TYPE:

          NotifyTypeScreen notifyTypeScreen = new NotifyTypeScreen(owner.app);

          form = new Form("How To Notify");

          // EXCLUSIVE allows exactly one choice. Index 0, 1 and 2 map directly to alertMode.
          ChoiceGroup notify = new ChoiceGroup("", Choice.EXCLUSIVE);

          /** initialize the ChoiceGrroup menu with caption/type options */
          try {
            notify.append("Sound", Image.createImage("/images/sound.png"));
            notify.append("Vibrate", Image.createImage("/images/vibrate.png"));
            notify.append("Glow", Image.createImage("/images/glow.png"));
            // The preselect sits in the same try, so a failed image also skips it.
            notify.setSelectedIndex(owner.app.alertMode, true);
          } catch (Exception e){}

          /** add choice item group to form*/

          form.append(notify);

          /**add a back command button to return to main menu */
          backCommand = new Command("Back", Command.BACK, 1);
          // Back is the only command. NotifyTypeListener stores the chosen mode when Back is
          // pressed.
          form.addCommand(backCommand);

          /** add listener to check if back is selected */
          form.setCommandListener(new NotifyTypeListener(notifyTypeScreen, backCommand, notify));

          /** Displays a screen with notify group list to user */
          notifyTypeScreen.app.showScreen(form);

          break;

        case MainMenu.START_AGENT:

          /** instantiate an agent manager object */
          new AgentStarter(owner.app).open();

          break;

        case MainMenu.LIST_KEYWORDS:

          /** a object of write list to send request to server */
          KeywordList keywordsList = new KeywordList(owner.app);
          keywordsList.app.showAlert("Retrieving Keywords", "Please wait.");

          try {
            /** retrieve currently tracked keywords */
            KeywordFetchThread keywordFetchThread = new KeywordFetchThread(keywordsList);
            // The thread only calls startRequest, which starts the HTTP thread itself.
            keywordFetchThread.start();
          } catch ( Exception e ) {
              keywordsList.app.showAlert("ERROR", e.getMessage());
          }

          /** new objects */
          backCommand = new Command("Back", Command.BACK, 0);
          Command viewCommand = new Command("View", Command.OK, 1);
          Command deleteCommand = new Command("Delete", Command.OK, 2);

          /** allow user to view and delete keywords he's no longer concerned about */
          keywordsList.notificationList.addCommand(backCommand);
          keywordsList.notificationList.addCommand(viewCommand);
          keywordsList.notificationList.addCommand(deleteCommand);

          keywordsList.notificationList.setCommandListener(new KeywordCommandListener(keywordsList, viewCommand, deleteCommand, backCommand));

          /** send list to screen */
          keywordsList.app.showScreen(keywordsList.notificationList);

          break;

        case MainMenu.HOW_OFTEN:

          TimeSettingsScreen howOftenScreen = new TimeSettingsScreen(owner.app);

          form = new Form("When To Notify");

          // The NUMERIC field holds at most 3 digits, so 0 to 999 minutes. NotifyTimeListener
          // raises 0 to 1.
          TextField tf = new TextField("Minutes", "", 3, TextField.NUMERIC);

          tf.setString(Informer.notifyInterval + "");

          form.append(tf);

          /** add a back command button to return to main menu */
          backCommand = new Command("Back", Command.BACK, 1);
          // NotifyTimeListener acts on any command, so Back also saves the interval.
          form.addCommand(backCommand);

          /** add listener to check if back is selected */
          form.setCommandListener(new NotifyTimeListener(howOftenScreen, tf));

          /** Displays a screen with the minutes field to user */
          howOftenScreen.app.showScreen(form);

          break;

        case MainMenu.UPDATES:

          /** new object */
          UpdateChecker updateChecker = new UpdateChecker(owner.app);

          updateChecker.requestUpdateCheck();

          break;

        case MainMenu.ABOUT:
          /** show information about the application */
          owner.app.showScreen(Informer.createAlert("About","Informer is your personalised notifier made by Jordan Example. (author@mail.example)"));
          break;

        case MainMenu.HELP:

          /** allow user to view help alert for guidelines */
          owner.app.showScreen(Informer.createAlert("Help","HTTP access/GPRS is needed to use this software. Ensure that you have an unlimited data plan, First Add notification and then click on Start Agent and leave the mobile in this state. You will be notified when latest news is available."));

          break;

      case MainMenu.EXIT :
        {
        /** Update user settings */
          Prefs.prefsTable.put("notifyBy", "" + owner.app.alertMode);
          // Both settings are saved as strings. startMainApp reads them back with
          // Integer.parseInt.
          Prefs.prefsTable.put("notifyWhen", "" + owner.app.notifyInterval);

          /** save current state of preferences */
          Prefs.savePrefs();

          vservMidlet = owner.app;

          // A second Exit while the end run is active does nothing. Prefs were already saved
          // above.
          if(isEndInstanceRunning)
            return;
          isEndInstanceRunning = true;

          configHashTable = new Hashtable();
          configHashTable.put("staticAdOnlyOnFailure", "false");
          configHashTable.put("zoneId", "YOUR_ZONE_ID");
          configHashTable.put("viewMandatory","true");
          configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
          configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
          configHashTable.put("staticAdPosition", "0");
          // Same keys as the start run in Informer.startApp, with the end template.
          configHashTable.put("staticAdTemplate", "staticAd_end.txt");
          configHashTable.put("showAds", "true");

          new VservManager(vservMidlet, configHashTable).showAtEnd();

          break;
        }// case MainMenu.EXIT
      }
    }
} /** end of MenuCommandListener class */
