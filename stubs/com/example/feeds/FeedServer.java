// Stand-in for the feed server that the app names as http://feeds.example (the race organiser's
// JSON feeds, not reachable here): a small HTTP server on a loopback port that answers
// GET /<path> with the file <folder>/<path>, or 404 where there is none. In text files (.js, .txt,
// .json, .html) every "@BASE@" is replaced by the server's base address as it serves, so URLs
// inside the feeds (playlists, links, pictures) lead back to this server. JDK classes only.
package com.example.feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FeedServer {

    /** The token in the feed files that stands for the base address. */
    public static final String BASE_TOKEN = "@BASE@";

    private final File folder;
    private HttpServer server;
    private String base;

    public FeedServer(File folder) {
        this.folder = folder;
    }

    /** Starts on 127.0.0.1 at a free port and returns the base address, "http://127.0.0.1:<port>". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address given by start(), or null before it. */
    public String getBaseUrl() {
        return base;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path.substring(1));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String name = file.getName();
        String type = contentType(name);
        if (type.startsWith("application/json") || type.startsWith("text/")) {
            String text = new String(body, StandardCharsets.UTF_8).replace(BASE_TOKEN, base);
            body = text.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String contentType(String name) {
        if (name.endsWith(".js") || name.endsWith(".txt") || name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }
}
