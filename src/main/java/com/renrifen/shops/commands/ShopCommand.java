/*
 * Collects the room's shopkeeper and the typed command words into one Context, then runs the
 * action a subclass passed in. With no shopkeeper in the room, the action is skipped and the
 * noshop result comes back instead.
 */
package com.renrifen.shops.commands;

import com.renrifen.CommandManager.Command;
import com.renrifen.action.cooked.*;
import com.renrifen.behavior.Context;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.*;
import com.renrifen.shops.ecs.Shopkeeper;

import java.util.function.BiFunction;

/** Runs a shop action at the shopkeeper in the actor's room. */
class ShopCommand extends Command {

	private final BiFunction<MUDEntity, Context, CookedActionResult> action;
	private final ParameterType[] parameters;

	ShopCommand(String name, BiFunction<MUDEntity, Context, CookedActionResult> action, ParameterType... parameters) {
		super(name);
		this.action = action;
		this.parameters = parameters;
	}

	@Override
	public CookedActionResult execute(MobileEntity actor, String[] args) {
		Context context = new Context();
		// Each shopkeeper found overwrites MOBILE and ANY, so with several in the room the last
		// one in the container is used.
		for (var entity : actor.getLocation().getComponent(ContainerComponent.class).get()) {
			entity.getComponent(Shopkeeper.class).ifPresent(shopkeeper -> {
				context.put(ParameterType.MOBILE, entity);
				context.put(ParameterType.ANY, shopkeeper);
			});
		}
		for (int i = 0; i < Math.min(args.length, parameters.length); i++) {
			try {
				// Only TARGET_NAME keeps the raw word and every other type needs an integer, so
				// "buy x 2" sets AMOUNT 2 but no INDEX.
				context.put(parameters[i], parameters[i] == ParameterType.TARGET_NAME ? args[i] : Integer.valueOf(args[i]));
			} catch (NumberFormatException e) {
				// no number: left out
			}
		}
		return context.containsKey(ParameterType.ANY) ? action.apply(actor, context) : new CookedActionResult("command.shop.noshop");
	}
}
