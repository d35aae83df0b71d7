package com.renrifen.action.cooked;

import com.renrifen.action.raw.*;
import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

import java.util.ArrayList;

/** Stand-in: a failure tells the actor its text. */
public class CookedActionResult extends ArrayList<RawAction> {

	public CookedActionResult(String key, Object... args) {
		add(new Echo(key, args)::sendSelf);
	}

	public CookedActionResult(boolean success, String action, String target) {
		// a success: delivered by the actions added to it
	}

	public void deliver(MUDEntity actor) {
		forEach(action -> action.perform(actor, new Context()));
	}
}
