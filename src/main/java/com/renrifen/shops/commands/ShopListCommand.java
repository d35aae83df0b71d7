/*
 * Builds the numbered product map from the Context's shopkeeper and stores it on the actor's
 * connection under "shop:" plus the shopkeeper's template id. It then answers with one formatted
 * Echo per entry.
 */
package com.renrifen.shops.commands;

import com.renrifen.action.cooked.*;
import com.renrifen.action.raw.Echo;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.shops.actions.cooked.Shop;
import com.renrifen.shops.ecs.Shopkeeper;

/** Keeps the numbering for buy and inspect. */
public class ShopListCommand extends ShopCommand {

	public ShopListCommand(SimpleShopListFormat format) {
		super("list", (actor, context) -> {
			// ANY holds a Shopkeeper here, because ShopCommand calls this action only after
			// putting one there.
			var products = Shop.getProductMap(((Shopkeeper) context.get(ParameterType.ANY)).getAllProducts());
			actor.getComponent(ReceivesMessages.class).get().getConnection()
					.setVariable("shop:" + ((MUDEntity) context.get(ParameterType.MOBILE)).getTemplate().getId(), products);
			var result = new CookedActionResult(true, "list", "");
			products.forEach((number, item) -> result.add(new Echo(format.format(number, item))::sendSelf));
			return result;
		});
	}
}
