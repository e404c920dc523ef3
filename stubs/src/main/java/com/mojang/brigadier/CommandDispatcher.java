// Stand-in for Brigadier's CommandDispatcher: literal commands, executed for a source.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) {
        // Input must equal a literal; Brigadier parses arguments and throws
        // CommandSyntaxException.
        LiteralArgumentBuilder<S> command = commands.get(input.trim());
        if (command == null || command.getCommand() == null) throw new IllegalArgumentException("Unknown command: " + input);
        return command.getCommand().run(new CommandContext<>(source));
    }
}
