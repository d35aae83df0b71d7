package com.renrifen.ecs;

import java.util.HashMap;

/** Stand-in: prints what the player receives. */
public record ReceivesMessages(Connection getConnection) {

	public record Connection(String name, HashMap<String, Object> variables) {

		public Object getVariable(String key) {
			return variables.get(key);
		}

		public void setVariable(String key, Object value) {
			variables.put(key, value);
		}

		public void send(String text) {
			System.out.println(name + ": " + text);
		}
	}
}
