/*
 * Static lookups over the players connected to the running MinecraftServer instance. Player
 * queries all go through playersList(), which copies the server's player list into a fresh
 * ArrayList, so callers can stream or modify the result without touching the server's own list.
 * Name lists come from a separate server call that returns a String array.
 */
package ru.bravazo.simplecore.api.util.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ServerHelper {

    public static boolean isPlayerOnline(EntityPlayer player) {
        // Matches on equal func_110124_au values rather than object identity, so a different
        // instance for the same player still counts as online.
        return playersStream().anyMatch(playerMP -> playerMP.func_110124_au().equals(player.func_110124_au()));
    }

    public static Optional<EntityPlayerMP> findPlayerByName(String name) {
        // The name match ignores case, and findAny gives an empty Optional when nobody matches.
        return findPlayersBy(playerMP -> playerMP.func_70005_c_().equalsIgnoreCase(name)).findAny();
    }

    public static Optional<EntityPlayerMP> findPlayerByUUID(UUID uuid) {
        return findPlayersBy(playerMP -> playerMP.func_110124_au().equals(uuid)).findAny();
    }

    public static Stream<EntityPlayerMP> findPlayersBy(Predicate<EntityPlayerMP> predicate) {
        return playersStream().filter(predicate);
    }

    public static Stream<EntityPlayerMP> playersStream() {
        return playersList().stream();
    }

    public static List<EntityPlayerMP> playersList() {
        return new ArrayList<>(MinecraftServer.func_71276_C().func_71203_ab().field_72404_b);
    }

    public static String[] playerNames() {
        return MinecraftServer.func_71276_C().func_71213_z();
    }

    public static List<String> playerNamesList() {
        return Arrays.stream(playerNames()).collect(Collectors.toList());
    }

    public static String[] playerNamesExcept(String nameExcepted) {
        // nameExcepted must not be null, because equalsIgnoreCase is called on it; all names equal
        // to it, ignoring case, are dropped.
        return Arrays.stream(playerNames())
                .filter(name -> !nameExcepted.equalsIgnoreCase(name))
                .toArray(String[]::new);
    }

    public static List<String> playerNamesExceptList(String nameExcepted) {
        return Arrays.stream(playerNamesExcept(nameExcepted)).collect(Collectors.toList());
    }

}
