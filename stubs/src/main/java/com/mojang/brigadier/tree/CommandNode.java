// Stand-in for Brigadier's CommandNode (literal, argument and root nodes in one): only the members KubeGroovy calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

public class CommandNode<S> {
    private final String name;
    private final @Nullable ArgumentType<?> type;
    private final @Nullable Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    /** A literal node when {@code type} is null, else an argument node. */
    public CommandNode(String name, @Nullable ArgumentType<?> type, @Nullable Command<S> command) {
        this.name = name;
        this.type = type;
        this.command = command;
    }

    public @Nullable Command<S> getCommand() {
        return command;
    }

    public boolean isLiteral() {
        return type == null;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    /** Adds a child; a child with the same name is merged into. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
        } else {
            node.children.values().forEach(existing::addChild);
        }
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
