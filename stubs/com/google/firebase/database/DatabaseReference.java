// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the local JSON database file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file now and reports on the main looper: onDataChange with the node at this path
     * (null JSON when it is absent), or onCancelled when the file cannot be read or parsed.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        Runnable report;
        try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String name : path) {
                node = node instanceof JsonObject && ((JsonObject) node).has(name) ? ((JsonObject) node).get(name) : JsonNull.INSTANCE;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            report = () -> listener.onDataChange(snapshot);
        } catch (IOException | JsonParseException e) {
            report = () -> listener.onCancelled(new DatabaseError());
        }
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** Nothing is written to the file, so there is nothing to do on disconnect. */
    public void onDisconnect() {
    }
}
