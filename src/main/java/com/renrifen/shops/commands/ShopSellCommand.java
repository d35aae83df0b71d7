/*
 * Wires sell to Shop.sell; the first argument stays text as TARGET_NAME and the second is parsed
 * as AMOUNT.
 */
package com.renrifen.shops.commands;

import com.renrifen.action.cooked.ParameterType;
import com.renrifen.shops.actions.cooked.Shop;

public class ShopSellCommand extends ShopCommand {

	public ShopSellCommand() {
		super("sell", Shop::sell, ParameterType.TARGET_NAME, ParameterType.AMOUNT);
	}
}
