package com.zentazo.xy.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The small HTTP server of the Wi-Fi transfer screen: GET / answers an upload form, POST /upload
 * (multipart/form-data) saves the .txt file it carries into the save folder and reports it. It
 * listens on a port chosen at start and serves one connection at a time on its own thread.
 */
public class WifiBookServer {

    public interface Listener {
        /** Called on the server's thread for each .txt file saved. */
        void onBookReceived(File file);
    }

    private static final int MAX_BODY = 32 * 1024 * 1024;

    private final File saveDir;
    private final Listener listener;
    private ServerSocket serverSocket;

    public WifiBookServer(File saveDir, Listener listener) {
        this.saveDir = saveDir;
        this.listener = listener;
    }

    /**
     * Starts listening on this address and returns the port.
     */
    public int start(InetAddress address) throws IOException {
        serverSocket = new ServerSocket(0, 50, address);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try (Socket socket = serverSocket.accept()) {
                        socket.setSoTimeout(30000);
                        handle(socket);
                    } catch (IOException e) {
                        if (!serverSocket.isClosed()) {
                            LogUtils.e("WifiBookServer: " + e);
                        }
                    }
                }
            }
        }, "WifiBookServer");
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        String[] parts = requestLine.split(" ");
        OutputStream out = socket.getOutputStream();
        if (parts.length < 2) {
            respond(out, 400, "Bad Request");
            return;
        }
        if ("GET".equals(parts[0]) && "/".equals(parts[1])) {
            respond(out, 200, "<h3>上传txt书籍</h3><form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
                    + "<input type=\"file\" name=\"file\" accept=\".txt\"/><input type=\"submit\" value=\"上传\"/></form>");
        } else if ("POST".equals(parts[0]) && "/upload".equals(parts[1])) {
            upload(in, out, headers);
        } else {
            respond(out, 404, "Not Found");
        }
    }

    private void upload(InputStream in, OutputStream out, Map<String, String> headers) throws IOException {
        String type = headers.get("content-type");
        int length;
        try {
            length = Integer.parseInt(headers.get("content-length"));
        } catch (RuntimeException e) {
            respond(out, 411, "Length Required");
            return;
        }
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || length < 0 || length > MAX_BODY) {
            respond(out, 400, "Bad Request");
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
        byte[] body = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(body, off, length - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        // The file part: its headers end at the first blank line, its data at the next boundary.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int partStart = indexOf(body, delimiter, 0, off);
        while (partStart >= 0) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart, off);
            if (headerEnd < 0) {
                break;
            }
            String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart, off);
            if (next < 0) {
                break;
            }
            String name = fileName(partHeaders);
            if (name != null) {
                if (!name.toLowerCase(Locale.US).endsWith(".txt")) {
                    respond(out, 415, "只支持txt文件");
                    return;
                }
                saveDir.mkdirs();
                File file = new File(saveDir, name);
                try (OutputStream fileOut = new FileOutputStream(file)) {
                    fileOut.write(body, dataStart, next - dataStart);
                }
                listener.onBookReceived(file);
                respond(out, 200, "上传成功：" + name + " <a href=\"/\">继续上传</a>");
                return;
            }
            partStart = next + 2;
        }
        respond(out, 400, "没有文件");
    }

    /**
     * The file name of a part (path parts dropped), or null when the part is not a file.
     */
    private static String fileName(String partHeaders) {
        int i = partHeaders.indexOf("filename=\"");
        if (i < 0) {
            return null;
        }
        int end = partHeaders.indexOf('"', i + 10);
        String name = end < 0 ? "" : partHeaders.substring(i + 10, end);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return name.isEmpty() || name.startsWith(".") ? null : name;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from, int to) {
        outer:
        for (int i = from; i <= to - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
            if (line.size() > 8192) {
                throw new IOException("header line too long");
            }
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }

    private static void respond(OutputStream out, int code, String html) throws IOException {
        byte[] body = ("<html><head><meta charset=\"utf-8\"/></head><body>" + html + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + " " + (code == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: text/html; charset=utf-8\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
