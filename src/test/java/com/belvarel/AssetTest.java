/*
 * Checks that each item and entity type registered under the warts_dominance namespace has
 * matching resources on the classpath. Every item needs an item definition, an item model, a
 * texture and a language key; every entity type needs a language key. The game is started first so
 * the registries are filled before they are walked.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

class AssetTest {
    private static final String ASSETS = "assets/warts_dominance/";

    @Test
    void everyRegisteredItemHasItsModelAndEveryItemAndEntityIsNamed() throws Exception {
        // Constructing the game fills the registries; the instance itself is not used afterwards.
        new TestGame();
        JsonObject lang;
        // If the language file is missing, getSystemResourceAsStream returns null and the reader
        // constructor throws, rather than an assertion failing.
        try (var reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(ASSETS + "lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.namespace().equals("warts_dominance")) continue;
            for (String file : new String[] {"items/" + id.path() + ".json", "models/item/" + id.path() + ".json", "textures/item/" + id.path() + ".png"}) {
                // The relative path is the assertion message, so a failure names the missing
                // resource.
                assertNotNull(ClassLoader.getSystemResource(ASSETS + file), file);
            }
            assertTrue(lang.has("item.warts_dominance." + id.path()), id.path());
        }
        for (Identifier id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (id.namespace().equals("warts_dominance")) assertTrue(lang.has("entity.warts_dominance." + id.path()), id.path());
        }
    }
}
