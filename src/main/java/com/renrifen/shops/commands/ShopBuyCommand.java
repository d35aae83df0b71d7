/*
 * Wires the word buy to Shop.buy, reading the first argument as INDEX and the second as AMOUNT.
 */
package com.renrifen.shops.commands;

import com.renrifen.action.cooked.ParameterType;
import com.renrifen.shops.actions.cooked.Shop;

public class ShopBuyCommand extends ShopCommand {

	public ShopBuyCommand() {
		super("buy", Shop::buy, ParameterType.INDEX, ParameterType.AMOUNT);
	}
}
