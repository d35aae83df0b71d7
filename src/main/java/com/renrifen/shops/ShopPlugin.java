/*
 * Plugs the shop feature into the MUD under the id "shops": when initialized it loads the shop
 * texts, makes the Shopkeeper class available as the "shopkeeper" component, and registers the
 * list, buy, sell, value and inspect commands in one chain on the MUD's command manager.
 */
package com.renrifen.shops;

import com.renrifen.RenriFenPlugin;
import com.renrifen.Localization;
import com.renrifen.MUD;
import com.renrifen.ecs.ComponentSupplier;
import com.renrifen.shops.commands.ShopBuyCommand;
import com.renrifen.shops.commands.ShopInspectCommand;
import com.renrifen.shops.commands.ShopListCommand;
import com.renrifen.shops.commands.ShopSellCommand;
import com.renrifen.shops.commands.ShopValueCommand;
import com.renrifen.shops.commands.SimpleShopListFormat;
import com.renrifen.shops.ecs.Shopkeeper;

public class ShopPlugin implements RenriFenPlugin {

	@Override
	public String getId() {
		return "shops";
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void initialize(MUD mud) {
		Localization.addPropertiesFor(ShopPlugin.class);

		// Make shopkeeper component available to MUD
		ComponentSupplier.registerComponent("shopkeeper", Shopkeeper.class);


		// Register player commands for this plugin
		mud.getCommandManager().registerCommand(new ShopListCommand(new SimpleShopListFormat()))
			.registerCommand(new ShopBuyCommand())
			.registerCommand(new ShopSellCommand())
			.registerCommand(new ShopValueCommand())
			.registerCommand(new ShopInspectCommand());

	}

}
