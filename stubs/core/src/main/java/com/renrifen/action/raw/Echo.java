package com.renrifen.action.raw;

import com.renrifen.Localization;
import com.renrifen.behavior.Context;
import com.renrifen.ecs.*;
import com.renrifen.game.MUDEntity;

/** Stand-in. */
public record Echo(String key, Object... args) {

	public void sendSelf(MUDEntity actor, Context context) {
		send(actor);
	}

	public void sendOthers(MUDEntity actor, Context context) {
		actor.getLocation().getComponent(ContainerComponent.class).get().stream().filter(other -> other != actor).forEach(this::send);
	}

	private void send(MUDEntity to) {
		to.getComponent(ReceivesMessages.class).ifPresent(r -> r.getConnection().send(Localization.fillString(key, args)));
	}
}
