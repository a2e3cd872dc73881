// Backend stand-in: the media files that the data file's URLs point at, made on request as plain
// placeholders (a solid square per image, in a colour drawn from its name; silent MP3 for audio and
// video, a workout's as long as its parts in the data file and all else a second; an HLS playlist over
// that MP3), and the profile images uploaded to it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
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
            bytes = silence(seconds(name.substring(0, name.length() - 4)));
            type = "audio/mpeg";
        } else if (name.endsWith(".m3u8")) {
            String media = name.substring(0, name.length() - 5);
            int seconds = seconds(media);
            bytes = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:"
                    + seconds + ".0,\n" + media + ".mp3\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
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

    /** How long the media named so last: a workout's video (workout-{id}) to its last part's end, all else a second. */
    private int seconds(String name) {
        JsonObject workout = name.startsWith("workout-") ? server.store.find("workouts", name.substring(8)) : null;
        if (workout == null) return 1;
        long end = 0;
        for (Map.Entry<String, JsonElement> part : workout.getAsJsonObject("metadata").entrySet()) {
            end = Math.max(end, part.getValue().getAsJsonObject().get("end_time").getAsLong());
        }
        return (int) ((end + 999) / 1000);
    }

    /** Seconds of MPEG-2 Layer III, 8 kbit/s, 16 kHz mono (1 kB a second): frames whose audio data is all zero. */
    private static byte[] silence(int seconds) {
        int frame = 72 * 8000 / 16000, frames = (seconds * 16000 + 575) / 576;
        byte[] bytes = new byte[frame * frames];
        for (int i = 0; i < frames; i++) {
            bytes[i * frame] = (byte) 0xFF;
            bytes[i * frame + 1] = (byte) 0xF3;
            bytes[i * frame + 2] = (byte) 0x18;
            bytes[i * frame + 3] = (byte) 0xC4;
        }
        return bytes;
    }
}
