// Stand-in for Fabric Loader: runs the entrypoints of each fabric.mod.json.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean launched;

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return mods;
    }

    /** Runs every main entrypoint, then every client one, once per JVM. */
    public static synchronized void launch() {
        if (launched) return;
        launched = true;
        // Client entrypoints run here whatever the environment; Fabric Loader runs them only on a
        // physical client.
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods()) {
                if (!mod.getAsJsonObject("entrypoints").has(kind)) continue;
                for (var entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    // Only plain class-name strings are taken, built through a no-argument
                    // constructor; Fabric Loader also accepts adapter objects and Class::member
                    // references.
                    Object entrypoint = create(entry.getAsString());
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }
}
