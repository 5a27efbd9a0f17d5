/*
 * Config whose own fields are saved as pretty-printed JSON with Gson, either to the file at path
 * or to a string. Reading parses into a fresh instance of the concrete class and then copies its
 * fields into this one, so the same registered object keeps its identity while its values change.
 */
package ru.bravazo.simplecore.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import ru.bravazo.simplecore.mod.SimpleCore;

public class SimpleGsonConfig extends Config {

    public SimpleGsonConfig() { }

    public SimpleGsonConfig(Path path) {
        this.path = path;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Transient, so Gson neither writes nor reads it; the no-argument constructor leaves it null,
     * and every disk method needs it set.
     */
    private transient Path path;

    //File Path
    public void readFromDisk() throws IOException {
        // A missing file is created from the current values, so the in-code defaults become the
        // file.
        if (!Files.exists(this.path)) {
            this.writeToDisk();
            return;
        }
        SimpleGsonConfig config;
        try (Reader reader = new FileReader(this.path.toFile())) {
            config = GSON.fromJson(reader, this.getClass());
        }
        // Gson yields null for an empty file; that case also rewrites the defaults.
        if (config == null) {
            this.writeToDisk();
        } else {
            this.replaceFields(config);
        }
    }

    //Raw Json
    public void readFromString(String value) throws IOException {
        SimpleGsonConfig config;
        try (Reader reader = new StringReader(value)) {
            config = GSON.fromJson(reader, this.getClass());
        }
        this.replaceFields(config);
        // A delivered payload is also saved to path after the fields are copied.
        this.writeToDisk();
    }

    //File Path
    public void writeToDisk() throws IOException {
        if (!Files.exists(this.path.getParent())) {
            Files.createDirectories(this.path.getParent());
        }
        try (Writer writer = new FileWriter(this.path.toFile())) {
            // Serialising with the runtime class includes subclass fields.
            GSON.toJson(GSON.toJsonTree(this, this.getClass()), writer);
        }
    }

    public void writeToDiskSafe() {
        try {
            this.writeToDisk();
        } catch (IOException e) {
            SimpleCore.getInstance().getLogger().error("Failed to write " + this.path + "!", e);
        }
    }

    //String
    public String writeToString() throws IOException {
        try (Writer writer = new StringWriter()) {
            GSON.toJson(GSON.toJsonTree(this, this.getClass()), writer);
            return writer.toString();
        }
    }


    @Override
    public String toJsonString() {
        try {
            return this.writeToString();
        } catch (IOException e) {
            // Wrapped unchecked so toJsonString keeps the base signature, which declares no
            // exception.
            throw new RuntimeException("Failed to convert config as string", e);
        }
    }

    private void replaceFields(SimpleGsonConfig config) {
        // Copies only fields declared by the concrete class, matched by name, and not inherited
        // ones; a field that fails is logged and skipped.
        for (Field field : config.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                final Field configField = this.getClass().getDeclaredField(field.getName());
                configField.setAccessible(true);
                configField.set(this, field.get(config));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                SimpleCore.getInstance().getLogger().warn("Failed to read " + this.path + " property!", e);
            }
        }
    }

}
