// Stand-in for the app's report server (https://service.example/, not reachable here), on the
// JDK's own HTTP server: POST report/feedback, report/cpm, report/launch and report/device answer
// {"code":200,...}, the success support.ResponseParser reads, and every body received is printed.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInServer {
    private StandInServer() {
    }

    /** Serves on the loopback address, on the port given as the argument (8765 by default). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/report/feedback", StandInServer::answer);
        server.createContext("/report/cpm", StandInServer::answer);
        server.createContext("/report/launch", StandInServer::answer);
        server.createContext("/report/device", StandInServer::answer);
        server.start();
        System.out.println("stand-in server: -Dovertime.server=http://localhost:" + port + "/");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        boolean post = "POST".equals(exchange.getRequestMethod());
        byte[] answer = (post ? "{\"code\":200,\"msg\":\"ok\"}" : "{\"code\":405,\"msg\":\"POST only\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
