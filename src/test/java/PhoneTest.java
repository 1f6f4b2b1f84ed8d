import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the server replacement and Informer as MicroEmulator starts it, headless with
 * Informer.jad, once a test class (each class runs in a JVM of its own), and drives the app
 * through the display's commands.
 */
public abstract class PhoneTest {

    static final String IMEI = "350000000000001";
    static HttpServer server;
    static Informer informer;
    /** What the emulator was asked to show, platformRequest's URLs among them */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startPhone() throws Exception {
      server = InformerServer.start("Informer.jad");
      Message.addListener((level, title, text, throwable) -> messages.add(text));
      System.setProperty("com.sonyericsson.imei", IMEI);
      Headless.main(new String[] {"--appclassloader", "system", "Informer", "--propertiesjad", "Informer.jad"});
      for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof Informer); i++)
        Thread.sleep(100);
      informer = (Informer) MIDletBridge.getCurrentMIDlet();
      shown("Menu:");
    }

    @AfterClass
    public static void stopServer() {
      server.stop(0);
    }

    static Displayable current() {
      return Display.getDisplay(informer).getCurrent();
    }

    /** Waits up to 10 s for a screen with this title and gives it */
    static Displayable shown(String title) throws InterruptedException {
      return shown(title, 10);
    }

    static Displayable shown(String title, int seconds) throws InterruptedException {
      for (int i = 0; i < seconds * 10; i++) {
        Displayable screen = current();
        if (screen != null && title.equals(screen.getTitle()))
          return screen;
        Thread.sleep(100);
      }
      fail("no screen \"" + title + "\"; shown: " + (current() == null ? null : current().getTitle()));
      return null;
    }

    /** Selects a row of the menu as the phone's centre key does */
    static void choose(int row) {
      informer.menuList.setSelectedIndex(row, true);
      fire(javax.microedition.lcdui.List.SELECT_COMMAND, informer.menuList);
    }

    /** Presses the command with this label on the screen shown */
    static void press(String label) throws Exception {
      Method commands = Displayable.class.getDeclaredMethod("getCommands");
      commands.setAccessible(true);
      Command found = null;
      for (Object command : (Vector<?>) commands.invoke(current()))
        if (((Command) command).getLabel().equals(label))
          found = (Command) command;
      assertNotNull(label + " on " + current().getTitle(), found);
      fire(found, current());
    }

    static void fire(Command command, Displayable screen) {
      MIDletBridge.getMIDletAccess(informer).getDisplayAccess().commandAction(command, screen);
    }

    /** Posts a form body to the server, as a person with curl would */
    static String post(String body) throws Exception {
      HttpURLConnection connection = (HttpURLConnection) new URL(Informer.baseUrl).openConnection();
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes("UTF-8"));
      }
      try (InputStream in = connection.getInputStream()) {
        return new String(InformerServer.readAll(in), "UTF-8");
      }
    }
}
