// Stand-in for the tag server http://dl.tagserver.example and the name API https://api.ashcon.app.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebStandIn {

    private interface Answer {
        byte[] get(String path) throws IOException;
    }

    /** The tag server's data, read at each request; a test may point it at other data. */
    public static File tags;

    public static void start(File tagData, File names) throws Exception {
        tags = tagData;
        ByteArrayOutputStream logo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB), "png", logo);
        serve(HttpServer.create(address("dl.tagserver.example", 80), 0), path -> path.equals("/tag_data.php")
                ? Base64.getEncoder().encode(Files.readAllBytes(tags.toPath())) : path.startsWith("/logos/") ? logo.toByteArray() : null);

        Map<String, byte[]> answers = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(new FileReader(names)).getAsJsonObject().entrySet()) {
            // Holds only the username, while the real name API's user answer also carries fields
            // such as the uuid and textures.
            JsonObject user = new JsonObject();
            user.addProperty("username", entry.getKey());
            answers.put("/mojang/v2/uuid/" + entry.getKey(), entry.getValue().getAsString().getBytes());
            answers.put("/mojang/v2/user/" + entry.getValue().getAsString(), user.toString().getBytes());
        }
        char[] password = "standin".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        HttpsServer nameApi = HttpsServer.create(address("api.ashcon.app", 443), 0);
        nameApi.setHttpsConfigurator(new HttpsConfigurator(context));
        serve(nameApi, answers::get);
    }

    private static InetSocketAddress address(String host, int port) throws IOException {
        return new InetSocketAddress(InetAddress.getByName(host), port);
    }

    private static void serve(HttpServer server, Answer answer) throws InterruptedException {
        server.createContext("/", exchange -> {
            byte[] body = answer.get(exchange.getRequestURI().getPath());
            // Unknown paths get an empty 404, where the real name API answers with a JSON error
            // body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        // started from a daemon thread, so that its dispatcher thread is one too and the JVM can end
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }
}
