package com.renrifen.action.raw;

import com.renrifen.behavior.Context;
import com.renrifen.game.MUDEntity;

/** Stand-in. */
public interface RawAction {

	void perform(MUDEntity actor, Context context);
}
