// Stand-in for Brigadier's CommandDispatcher: one tree of commands, parsed and run from text.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        return execute(root, new StringReader(input), new CommandContext<>(source, arguments), arguments);
    }

    // Tries each child on the next word; the first that parses is followed to the end of the input.
    private int execute(CommandNode<S> node, StringReader reader, CommandContext<S> context, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return node.getCommand().run(context);
        }
        if (node != root && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
        if (node != root) reader.skip();
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
        for (CommandNode<S> child : node.getChildren()) {
            reader.setCursor(start);
            try {
                if (child.getType() == null && !reader.readUnquotedString().equals(child.getName())) continue;
                if (child.getType() != null) arguments.put(child.getName(), child.getType().parse(reader));
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            // Brigadier weighs every relevant child and keeps the best parse; here a failure
            // deeper in this branch is thrown without trying the remaining siblings.
            return execute(child, reader, context, arguments);
        }
        throw error;
    }
}
