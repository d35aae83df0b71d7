/*
 * Wires value to Shop.value, passing its one argument unparsed as TARGET_NAME.
 */
package com.renrifen.shops.commands;

import com.renrifen.action.cooked.ParameterType;
import com.renrifen.shops.actions.cooked.Shop;

public class ShopValueCommand extends ShopCommand {

	public ShopValueCommand() {
		super("value", Shop::value, ParameterType.TARGET_NAME);
	}
}
