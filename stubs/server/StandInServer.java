/*
 * Stands in for the wallpapers backend: a small HTTP server on this machine that answers the app's
 * calls (api/categories, api/wallpapers, api/wallpapers/all, api/settings) from a data file, and a
 * plain one-colour PNG for any stored image path (public/storage/...).
 *
 * Run from the repository root:  java stubs/server/StandInServer.java <port> [data-file]
 * The data file defaults to stubs/server/wallpapers.tsv; its format is told at its top.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    static final List<String[]> categories = new ArrayList<>();
    static final List<String[]> wallpapers = new ArrayList<>();
    static final Map<String, String> settings = new HashMap<>();
    static byte[] placeholder;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/wallpapers.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "category" -> categories.add(f);
                case "wallpaper" -> wallpapers.add(f);
                case "setting" -> settings.put(f[1], f[2]);
                default -> throw new IllegalArgumentException("bad line: " + line);
            }
        }
        BufferedImage image = new BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x8E24AA));
        g.fillRect(0, 0, 64, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        if (path.contains("/public/storage/")) {
            send(exchange, "image/png", placeholder);
            return;
        }
        String data;
        try {
            data = answer(path, query);
        } catch (RuntimeException e) {
            data = null; // a missing or bad offset/limit/category_id
        }
        String body = data == null ? "{\"status\":false,\"data\":null}" : "{\"status\":true,\"data\":" + data + "}";
        send(exchange, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The data of a call as JSON, or null for status false (unknown route or category). */
    static String answer(String path, Map<String, String> query) {
        if (path.endsWith("/api/categories")) {
            List<String> items = new ArrayList<>();
            for (String[] c : categories) items.add("{\"id\":" + c[1] + ",\"title\":" + text(c[2]) + "}");
            return "[" + String.join(",", items) + "]";
        }
        if (path.endsWith("/api/settings")) {
            return "{\"admobs\":{\"intersialId\":" + text(settings.get("intersialId"))
                    + ",\"rewardedId\":" + text(settings.get("rewardedId")) + "}"
                    + ",\"moreApps\":" + text(settings.get("moreApps"))
                    + ",\"privacyPolicy\":" + text(settings.get("privacyPolicy")) + "}";
        }
        List<String[]> chosen;
        if (path.endsWith("/api/wallpapers/all")) {
            chosen = wallpapers;
        } else if (path.endsWith("/api/wallpapers")) {
            String id = String.valueOf(Integer.parseInt(query.get("category_id")));
            if (categories.stream().noneMatch(c -> c[1].equals(id))) return null;
            chosen = wallpapers.stream().filter(w -> w[4].equals(id)).toList();
        } else {
            return null;
        }
        int offset = Integer.parseInt(query.get("offset"));
        int limit = Integer.parseInt(query.get("limit"));
        List<String> items = new ArrayList<>();
        for (int i = offset; i < Math.min(chosen.size(), offset + limit); i++) {
            String[] w = chosen.get(i);
            items.add("{\"id\":" + w[1] + ",\"image\":" + text(w[2]) + ",\"type\":" + text(w[3])
                    + ",\"categoryId\":" + w[4] + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    static String text(String value) {
        if (value == null) return "null";
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
