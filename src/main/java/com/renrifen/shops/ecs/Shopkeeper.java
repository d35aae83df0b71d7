/*
 * Reads a shopkeeper's stock from world data and settles trades: it sells stock up to what the
 * customer can pay, buys items back at buyPercent of the listed price, and quotes that price.
 * Every outcome is a TransactionResult of count, total money and localized message, and a count of
 * 0 means nothing changed hands.
 */
package com.renrifen.shops.ecs;

import com.renrifen.*;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.game.*;
import com.renrifen.game.MUDEntity.Template;

import java.util.List;

import lombok.*;
import simple.persist.*;

/** From world data: the products, and the percentage of a price paid for such goods. */
public class Shopkeeper {

	@Attribute
	private int buyPercent;

	@Getter
	@ElementList(entry = "product")
	private List<ShopItem> allProducts;

	@Getter
	public static class ShopItem {
		@Attribute
		private String name;
		@Attribute
		private String template;
		@Attribute
		private int price;
	}

	@Value
	public static class TransactionResult {
		int amount;
		int totalCost;
		String message;
	}

	private static TransactionResult result(int amount, int totalCost, String key, String name) {
		return new TransactionResult(amount, totalCost, Localization.fillString(key, amount, name,
				MUD.getInstance().getRpgConnector().convertCurrencyToString(totalCost)));
	}

	public TransactionResult sellItemsToCustomer(ShopItem product, int amount, MobileEntity customer) {
		var rpg = MUD.getInstance().getRpgConnector();
		// With 100 coins, price 10 and 20 asked, count is min(20, 10) = 10; 95 coins would give 9,
		// since the division rounds down.
		int count = Math.min(amount, rpg.getMoney(customer) / product.price);
		if (count <= 0) {
			return result(0, 0, "command.shopbuy.mess.cannotpay", product.name);
		}
		for (int i = 0; i < count; i++) {
			customer.getComponent(ContainerComponent.class).get().add(new MUDEntity(new Template(product.template), product.name));
		}
		rpg.addMoney(customer, -count * product.price);
		return result(count, count * product.price, "command.shopbuy.mess.self", product.name);
	}

	/** The items are of one template, as Shop.sell passes them. */
	public TransactionResult buyProductsFromCustomer(List<MUDEntity> items, MUDEntity customer) {
		// The whole list is priced by its first item, and an empty list throws
		// NoSuchElementException before anything changes.
		var value = valueItem(items.getFirst());
		if (value.amount == 0) {
			return value;
		}
		customer.getComponent(ContainerComponent.class).get().removeAll(items);
		MUD.getInstance().getRpgConnector().addMoney(customer, value.totalCost * items.size());
		return result(items.size(), value.totalCost * items.size(), "command.shopsell.mess.self", items.getFirst().getName());
	}

	public TransactionResult valueItem(MUDEntity item) {
		for (ShopItem product : allProducts) {
			if (product.template.equals(item.getTemplate().getId())) {
				// Quotes a single item with truncating division: price 50 at buyPercent 50 gives
				// 25, and price 15 gives 7. The first product with the item's template id decides.
				return result(1, product.price * buyPercent / 100, "command.shopvalue.mess.self", item.getName());
			}
		}
		return result(0, 0, "command.shopsell.mess.nottraded", item.getName());
	}
}
