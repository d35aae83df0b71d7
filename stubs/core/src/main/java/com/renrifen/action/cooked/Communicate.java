package com.renrifen.action.cooked;

import com.renrifen.action.raw.Echo;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

/** Stand-in: the room hears the TEXT. */
public record Communicate(String id) {

	public void say(MUDEntity speaker, Context context) {
		new Echo(speaker.getName() + " says '" + context.get(ParameterType.TEXT) + "'").sendOthers(speaker, context);
	}
}
