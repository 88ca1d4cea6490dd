// Stand-in for Minecraft's server console: loads the mod, then runs "<player> <command>" lines from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;

public class Main {
    // The players named as arguments are operators; a player joins when first named in a line.
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            if (words[0].isEmpty()) continue;
            ServerPlayer player = server.getPlayer(words[0]);
            server.runCommand(player != null ? player : server.join(words[0]), words.length > 1 ? words[1] : "");
        }
    }
}
