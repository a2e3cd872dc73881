// Backend stand-in: the media files that the data file's URLs point at, made on request as plain
// placeholders (a solid square per image, in a colour drawn from its name; a second of silent MP3
// for audio and video; an HLS playlist over that MP3), and the profile images uploaded to it.
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class MediaHandler {
    private final BackendServer server;

    MediaHandler(BackendServer server) {
        this.server = server;
    }

    void handle(BackendServer.Request r) throws IOException {
        String name = r.param("name");
        byte[] bytes;
        String type;
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            bytes = image(name);
            type = "image/png";
        } else if (name.endsWith(".mp3")) {
            bytes = silence();
            type = "audio/mpeg";
        } else if (name.endsWith(".m3u8")) {
            String segment = name.substring(0, name.length() - 5) + ".mp3";
            bytes = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n"
                    + segment + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.apple.mpegurl";
        } else {
            server.send(r, 404, BackendServer.error("no such media"));
            return;
        }
        r.exchange.getResponseHeaders().set("Content-Type", type);
        BackendServer.send(r.exchange, 200, bytes);
    }

    void uploaded(BackendServer.Request r) throws IOException {
        byte[] bytes;
        synchronized (server.store) {
            bytes = server.store.uploads.get(r.param("key"));
        }
        if (bytes == null) {
            server.send(r, 404, BackendServer.error("no such upload"));
            return;
        }
        r.exchange.getResponseHeaders().set("Content-Type", "image/png");
        BackendServer.send(r.exchange, 200, bytes);
    }

    /** A 64 x 64 square of one colour; the hue comes from the name, so items look apart. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of MPEG-1 Layer III, 128 kbit/s, 44.1 kHz mono: frames whose audio data is all zero. */
    private static byte[] silence() {
        int frame = 144 * 128000 / 44100, frames = 39;
        byte[] bytes = new byte[frame * frames];
        for (int i = 0; i < frames; i++) {
            bytes[i * frame] = (byte) 0xFF;
            bytes[i * frame + 1] = (byte) 0xFB;
            bytes[i * frame + 2] = (byte) 0x90;
            bytes[i * frame + 3] = (byte) 0xC4;
        }
        return bytes;
    }
}
