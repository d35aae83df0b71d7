package com.renrifen.ecs;

import com.renrifen.game.MUDEntity;

import java.util.*;

/** Stand-in. */
public class ContainerComponent extends ArrayList<MUDEntity> {

	public List<MUDEntity> getEntitiesMatching(String name) {
		return stream().filter(entity -> entity.getName().equalsIgnoreCase(name)).toList();
	}
}
