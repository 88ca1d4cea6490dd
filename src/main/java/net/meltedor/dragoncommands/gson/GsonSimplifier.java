package net.meltedor.dragoncommands.gson;

import com.google.gson.Gson;

import java.io.FileWriter;
import java.io.IOException;

public class GsonSimplifier {
    /**
     * Replaces the file at path with the object as Gson JSON.
     */
    public static void ToJson(Object object, String path) {
        try (FileWriter file = new FileWriter(path, false)) {
            file.write(new Gson().toJson(object));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
