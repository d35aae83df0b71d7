/*
 * Wires the word inspect to Shop.inspect, with its one argument parsed as INDEX.
 */
package com.renrifen.shops.commands;

import com.renrifen.action.cooked.ParameterType;
import com.renrifen.shops.actions.cooked.Shop;

public class ShopInspectCommand extends ShopCommand {

	public ShopInspectCommand() {
		super("inspect", Shop::inspect, ParameterType.INDEX);
	}
}
