package com.renrifen.player;

import com.renrifen.ecs.*;
import com.renrifen.game.MobileEntity;

import java.util.HashMap;

/** Stand-in. */
public class PlayerCharacter extends MobileEntity {

	public PlayerCharacter(String name) {
		super(null, name);
		addComponent("messages", new ReceivesMessages(new ReceivesMessages.Connection(name, new HashMap<>())));
		addComponent("inventory", new ContainerComponent());
	}
}
