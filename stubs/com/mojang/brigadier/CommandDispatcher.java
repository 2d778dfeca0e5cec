// Stand-in for Brigadier's CommandDispatcher: registers literal trees and parses and runs a command line.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, s -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public CommandNode<S> getRoot() { return root; }

    /**
     * Splits the line on runs of spaces and follows the first usable child that takes each token;
     * Brigadier's reader also handles quoted and greedy arguments and weighs every matching child.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String token : input.trim().split(" +")) {
            CommandNode<S> from = node.getRedirect() != null ? node.getRedirect() : node, next = null;
            for (CommandNode<S> child : from.getChildren()) {
                if (!child.canUse(source)) continue;
                Object value = child.parse(token);
                if (value == null) continue;
                if (child instanceof ArgumentCommandNode) arguments.put(child.getName(), value);
                next = child;
                break;
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command");
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
