/*
 * Stand-in for the picture, audio and video hosts and the web pages: solid-colour PNG pictures,
 * QR-code-like pictures, WAV tones (for audio and for video, which has no encoder here) and plain
 * HTML pages, all made on request.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubs.server.StandInServer.*;

final class Media {
    /** A 1x1 transparent GIF, the beacon's answer. */
    static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0,
            0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};
    private static final int[] PALETTE = {0x3d7ab8, 0xc0504d, 0x9bbb59, 0x8064a2, 0x4bacc6, 0xf79646, 0x2c4d75,
            0x772c2a, 0x5f7530, 0x4d3b62, 0x276a7c, 0xb65708};
    private static final int RATE = 8000;
    private static final Pattern PATH = Pattern.compile("/stand-in/media/(pic|audio|video|qr)/([^/]+)\\.(png|wav)");

    private Media() {
    }

    /** pic/{n}.png?w=&h=, audio|video/{id}.wav?d=seconds, qr/{qrid}.png */
    static Object serve(Req r) throws IOException {
        Matcher mt = PATH.matcher(r.path);
        if (!mt.matches()) return Resp.json(404, m("status", -1, "msg", "no such media: " + r.path));
        String id = mt.group(2);
        switch (mt.group(1)) {
            case "pic":
                int n;
                try {
                    n = Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    n = id.hashCode();
                }
                return Resp.bytes("image/png", png(colour(n), r.i("w", 320), r.i("h", 180)));
            case "qr":
                return Resp.bytes("image/png", qr(id));
            default:
                return Resp.bytes("audio/wav", wav(id, Math.max(1, Math.min(600, r.i("d", 10)))));
        }
    }

    static int colour(int n) {
        return PALETTE[Math.floorMod(n, PALETTE.length)];
    }

    static byte[] png(int rgb, int w, int h) throws IOException {
        return png(Math.max(1, Math.min(2000, w)), Math.max(1, Math.min(2000, h)), (x, y) -> rgb);
    }

    /** A 25x25-module pattern with three finder squares, drawn from the qrid's hash. */
    static byte[] qr(String qrid) throws IOException {
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(qrid.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
        final int cell = 8, size = 25, quiet = 2;
        return png((size + 2 * quiet) * cell, (size + 2 * quiet) * cell, (x, y) -> {
            int mx = x / cell - quiet, my = y / cell - quiet;
            if (mx < 0 || my < 0 || mx >= size || my >= size) return 0xffffff;
            int fx = mx < 7 ? mx : mx >= size - 7 ? mx - (size - 7) : -1, fy = my < 7 ? my : my >= size - 7 ? my - (size - 7) : -1;
            if (fx >= 0 && fy >= 0 && !(mx >= size - 7 && my >= size - 7)) {
                boolean ring = fx == 0 || fy == 0 || fx == 6 || fy == 6, core = fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4;
                return ring || core ? 0 : 0xffffff;
            }
            int bit = (my * size + mx) % (bits.length * 8);
            return (bits[bit / 8] >> (bit % 8) & 1) == 1 ? 0 : 0xffffff;
        });
    }

    private static byte[] png(int w, int h, IntBinaryOperator colourAt) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = colourAt.applyAsInt(x, y);
                    row[1 + 3 * x] = (byte) (c >> 16);
                    row[2 + 3 * x] = (byte) (c >> 8);
                    row[3 + 3 * x] = (byte) c;
                }
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    static int wavSize(int seconds) {
        return 44 + RATE * seconds;
    }

    /** 8 kHz 8-bit mono: a quiet tone whose pitch depends on the id. */
    static byte[] wav(String id, int seconds) {
        int n = RATE * seconds;
        double hz = 220 + 55 * Math.floorMod(id.hashCode(), 8);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 24 * Math.sin(2 * Math.PI * hz * i / RATE)));
        return b.array();
    }

    /** A plain page; theme=dark gives light text on dark. */
    static Resp page(String title, List<String> paras, String theme) {
        boolean dark = "dark".equals(theme);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body style=\"background:").append(dark ? "#1e1e1e;color:#e6e6e6" : "#ffffff;color:#222222")
                .append("\"><h1>").append(esc(title)).append("</h1>");
        for (String p : paras) sb.append("<p>").append(esc(p)).append("</p>");
        return Resp.bytes("text/html;charset=UTF-8", sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
