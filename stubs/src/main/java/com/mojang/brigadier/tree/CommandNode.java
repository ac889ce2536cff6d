// Stand-in for Brigadier's CommandNode (literal, argument and root nodes in one): only the members KubeGroovy calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.Nullable;

public class CommandNode<S> {
    private final String name;
    private final @Nullable ArgumentType<?> type;
    private final @Nullable Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    /** A literal node when {@code type} is null, else an argument node. */
    public CommandNode(String name, @Nullable ArgumentType<?> type, @Nullable Command<S> command) {
        this.name = name;
        this.type = type;
        this.command = command;
    }

    public @Nullable Command<S> getCommand() {
        return command;
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    public void addChild(CommandNode<S> node) {
        children.add(node);
    }

    /** Reads this node's word at the reader's cursor; literals must match, arguments are parsed into {@code arguments}. */
    public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) {
            return reader.readUnquotedString().equals(name);
        }
        arguments.put(name, type.parse(reader));
        return true;
    }
}
