package com.renrifen.inventory.commands;

import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.*;

/** Stand-in. */
public class InventoryUtil {

	public static MUDEntity getFromInventory(MobileEntity entity, String name) {
		return entity.getComponent(ContainerComponent.class).get().getEntitiesMatching(name).stream().findFirst().orElse(null);
	}
}
