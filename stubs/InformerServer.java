import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Small working replacement for the Informer web server, which can't be had
 * here. It listens where the JAD's baseURL points, keeps each agent's keywords
 * and unreported news in memory, and answers the operations the MIDlet posts
 * as agent=IMEI&oper=OP[&keyword=K]. News comes in through oper=addNws.
 */
public final class InformerServer implements HttpHandler {

    private final Map<String, List<String>> keywords = new HashMap<>(); /** agent -> tracked keywords */
    private final Map<String, List<String>> news = new HashMap<>(); /** agent -> keywords with news not yet reported */
    private final String version; /** latest version offered */

    InformerServer(String version) {
      this.version = version;
    }

    /**
     * Starts the server where the JAD's baseURL points
     *
     * @param jadPath Path of the JAD, read for baseURL and MIDlet-Version
     * @return The running server
     */
    public static HttpServer start(String jadPath) throws IOException {
      Properties jad = new Properties();
      try (Reader reader = new InputStreamReader(new FileInputStream(jadPath), "UTF-8")) {
        jad.load(reader);
      }
      URL url = new URL(jad.getProperty("baseURL"));
      HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
      server.createContext(url.getPath(), new InformerServer(jad.getProperty("MIDlet-Version")));
      server.start();
      return server;
    }

    public static void main(String[] args) throws IOException {
      start(args.length > 0 ? args[0] : "Informer.jad");
    }

    public void handle(HttpExchange exchange) throws IOException {
      Map<String, String> form = new HashMap<>();
      for (String pair : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0)
          form.put(pair.substring(0, eq), pair.substring(eq + 1));
      }
      byte[] reply = answer(form.get("oper"), form.get("agent"), form.get("keyword")).getBytes("UTF-8");
      exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
      exchange.sendResponseHeaders(200, reply.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(reply);
      }
    }

    /** Carries out one operation and gives the reply's text */
    synchronized String answer(String oper, String agent, String keyword) {
      if ("addNws".equals(oper)) {
        for (Map.Entry<String, List<String>> entry : keywords.entrySet())
          if (entry.getValue().contains(keyword) && !news.get(entry.getKey()).contains(keyword))
            news.get(entry.getKey()).add(keyword);
        return "News added for " + keyword;
      }
      if ("addUsr".equals(oper) && agent != null && !agent.isEmpty()) {
        keywords.putIfAbsent(agent, new ArrayList<>());
        news.putIfAbsent(agent, new ArrayList<>());
        return "Agent registered.";
      }
      if ("chkUpd".equals(oper))
        return "Latest version: " + version;
      List<String> tracked = agent == null ? null : keywords.get(agent);
      if (tracked == null)
        return "Error: Unknown agent. Add a keyword first.";
      switch (String.valueOf(oper)) {
        case "addKey":
          if (keyword == null || keyword.trim().isEmpty())
            return "Error: No keyword given.";
          if (!tracked.contains(keyword))
            tracked.add(keyword);
          return "Keyword added.";
        case "delKey":
          tracked.remove(keyword);
          news.get(agent).remove(keyword);
          // then replies as viuKys does
        case "viuKys":
          return tracked.isEmpty() ? "Error: No keywords." : String.join("|", tracked);
        case "chkNws":
          List<String> fresh = news.get(agent);
          String reply = fresh.isEmpty() ? "4" : "_" + String.join("|", fresh);
          fresh.clear();
          return reply;
        default:
          return "Error: Unknown operation " + oper + ".";
      }
    }

    static byte[] readAll(InputStream in) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      for (int n; (n = in.read(buffer)) != -1; )
        bytes.write(buffer, 0, n);
      return bytes.toByteArray();
    }
} /** end of InformerServer replacement */
