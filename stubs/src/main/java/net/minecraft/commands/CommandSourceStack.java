// Stand-in for Minecraft's CommandSourceStack: who ran a command; feedback lines are printed and kept.
package net.minecraft.commands;

import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final PrintStream out;
    private final List<String> feedback = new CopyOnWriteArrayList<>();

    public CommandSourceStack(PrintStream out) {
        this.out = out;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        send(message.get().getString());
    }

    public void sendFailure(Component message) {
        send("[failure] " + message.getString());
    }

    /** The feedback lines sent so far, failures prefixed with {@code [failure] }. */
    public List<String> getFeedback() {
        return feedback;
    }

    private void send(String line) {
        feedback.add(line);
        out.println(line);
    }
}
