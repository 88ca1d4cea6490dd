// Stand-in for Brigadier's StringReader: reads words, quoted phrases, integers and booleans from command input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private static final String NUMBER = "0123456789-.";
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    private String readWhile(String allowed) {
        int start = cursor;
        while (canRead() && allowed.indexOf(peek()) >= 0) skip();
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        return readWhile(NUMBER + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_+");
    }

    public String readString() throws CommandSyntaxException {
        // Only a double quote opens a quoted string here; Brigadier's reader also accepts a single
        // quote.
        if (!canRead() || peek() != '"') return readUnquotedString();
        skip();
        StringBuilder result = new StringBuilder();
        for (boolean escaped = false; canRead(); ) {
            char c = string.charAt(cursor++);
            if (escaped && c != '"' && c != '\\') throw new CommandSyntaxException("Invalid escape sequence '\\" + c + "' in quoted string");
            if (!escaped && c == '"') return result.toString();
            escaped = !escaped && c == '\\';
            if (!escaped) result.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(NUMBER);
        if (number.isEmpty()) throw new CommandSyntaxException("Expected integer");
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid integer '" + number + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readUnquotedString();
        if (value.isEmpty()) throw new CommandSyntaxException("Expected bool");
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'");
    }
}
