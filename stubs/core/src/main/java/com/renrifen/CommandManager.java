package com.renrifen;

import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.game.MobileEntity;

import java.util.*;

/** Stand-in. */
public class CommandManager extends HashMap<String, CommandManager.Command> {

	public abstract static class Command {

		private final String name;

		protected Command(String name) {
			this.name = name;
		}

		public abstract CookedActionResult execute(MobileEntity actor, String[] args);
	}

	public CommandManager registerCommand(Command command) {
		put(command.name, command);
		return this;
	}

	public void execute(MobileEntity actor, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = get(words[0]);
		(command == null ? new CookedActionResult("What?") : command.execute(actor, Arrays.copyOfRange(words, 1, words.length)))
				.deliver(actor);
	}
}
