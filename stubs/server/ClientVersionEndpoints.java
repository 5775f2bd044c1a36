// Part of the backend's stand-in (see StubServer): the versions of the companion apps the app
// offers for download (VisionQrCodeActivity asks for the vision-chart app: client_type 4, type 43),
// each with its APK in the files folder. The APK is a placeholder package (a zip holding one note).
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ClientVersionEndpoints {
    private static final String VERSION = "1.0.0";

    private ClientVersionEndpoints() {
    }

    static void register(StubServer s) {
        s.handle("/api/getClientVersion", ClientVersionEndpoints::clientVersion);
    }

    /** {number, url of /files/client_<client_type>_<type>.apk, contents, time}; the APK is written on first ask. */
    private static JsonObject clientVersion(StubServer.Req req) {
        int clientType = req.intParam("client_type", 0);
        int type = req.intParam("type", 0);
        String name = "client_" + clientType + "_" + type + ".apk";
        File apk = new File(req.server.filesDir, name);
        if (!apk.isFile()) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                zip.putNextEntry(new ZipEntry("assets/about.txt"));
                zip.write(("client " + clientType + "/" + type + " " + VERSION).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("number", VERSION);
        data.addProperty("url", req.baseUrl() + "/files/" + name);
        data.addProperty("contents", "");
        data.addProperty("time", (int) (apk.lastModified() / 1000));
        return StubServer.ok(data);
    }
}
