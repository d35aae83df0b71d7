package com.renrifen.shops.commands;

import com.renrifen.MUD;
import com.renrifen.shops.ecs.Shopkeeper.ShopItem;

/** A product's line: number, name and price. */
public class SimpleShopListFormat {

	public String format(int number, ShopItem item) {
		return number + ". " + item.getName() + ", " + MUD.getInstance().getRpgConnector().convertCurrencyToString(item.getPrice());
	}
}
