/*
 * Runs the shop actions buy, sell, value and inspect as static handlers. Each one reads its
 * parameters from the Context, resolves the shopkeeper mobile and its Shopkeeper, and passes the
 * trade to that Shopkeeper. It returns a CookedActionResult that holds echo callbacks for the
 * actor and for bystanders. Buy and inspect take 1-based item numbers. Those numbers are resolved
 * against a product map stored on the player's connection when one is there, and otherwise against
 * the shopkeeper's current product list.
 */
package com.renrifen.shops.actions.cooked;

import com.renrifen.Localization;
import com.renrifen.MUD;
import com.renrifen.action.cooked.Communicate;
import com.renrifen.action.cooked.CookedActionResult;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.action.raw.Echo;
import com.renrifen.behavior.Context;
import com.renrifen.ecs.ContainerComponent;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.game.MobileEntity;
import com.renrifen.inventory.commands.InventoryUtil;
import com.renrifen.player.PlayerCharacter;
import com.renrifen.shops.ecs.Shopkeeper;
import com.renrifen.shops.ecs.Shopkeeper.ShopItem;
import com.renrifen.shops.ecs.Shopkeeper.TransactionResult;

import java.lang.System.Logger.Level;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class Shop {
	
	private final static System.Logger logger = System.getLogger("mud.shop");

	/**
	 * These are localization keys, not literal text; sell and value reuse the BUY_ not-a-shop key.
	 */
	private final static String BUY_NOT_A_SHOP   = "command.shopbuy.not_a_shop";
	private final static String BUY_NO_TARGET    = "command.shopbuy.no_target";
	private final static String BUY_NO_SUCH_ITEM = "command.shopbuy.mess.nosuchitem";
	private final static String BUY_SELF         = "command.shopbuy.mess.self";
	private final static String BUY_OTHER        = "command.shopbuy.mess.other";
	private final static String BUY_THANK_YOU    = "command.shopbuy.mess.thankyouforbuying";
	private final static String SELL_NO_SUCH_ITEM = "command.shopsell.mess.nosuchitem";
	private final static String SELL_WRONG_AMOUNT = "command.shopsell.mess.wrongamount";
	private final static String SELL_OTHER        = "command.shopsell.mess.other";
	private final static String VALUE_OTHER       = "command.shopvalue.mess.other";

	private final static String INSPECT_INTRO     = "command.shopinspect.mess.intro";

	/**
	 * Numbers the products from 1 in list order, so [A, B, C] becomes {1=A, 2=B, 3=C}; an empty
	 * list gives an empty map.
	 */
	public static Map<Integer, ShopItem> getProductMap(List<ShopItem> products) {
		return IntStream.range(0, products.size())
				.boxed()
			    .collect(Collectors.toMap(i -> i + 1, products::get));
	}

	/**
	 * For a player character this prefers the map stored under "shop:" plus the shopkeeper's
	 * template id, so numbers match the list the player last saw. Other customers, or a missing or
	 * empty stored map, get numbers rebuilt from the current products. It returns null for an
	 * unknown number, and being static synchronized it serializes lookups for every shop.
	 */
	private static synchronized ShopItem getShopItem(Integer itemNo, MUDEntity customer, MUDEntity shopkeeperMob,
			Shopkeeper shopkeeper) {
		@SuppressWarnings("unchecked")
		Map<Integer, ShopItem> productMap = null;
		if (customer instanceof PlayerCharacter pc) {
			// Requires player characters to carry a ReceivesMessages component, since Optional.get
			// throws when it is absent.
			productMap = (Map<Integer, ShopItem>) pc.getComponent(ReceivesMessages.class).get().getConnection()
					.getVariable("shop:" + shopkeeperMob.getTemplate().getId());
		}
		if (productMap == null || productMap.isEmpty()) {
			productMap = getProductMap(shopkeeper.getAllProducts());
		}
		return productMap.get(itemNo);
	}

	/**
	 * Sells the numbered item to the actor, one unit unless an AMOUNT is given. It stops early
	 * with a message when the mobile is no shopkeeper, no number was given, or the number resolves
	 * to nothing. The actor must be a MobileEntity for the cast at the sale.
	 */
	public static CookedActionResult buy(MUDEntity actor, Context context) {
		MobileEntity shopkeeperMob = (MobileEntity) context.get(ParameterType.MOBILE);
		Optional<Shopkeeper> shopkeeper = shopkeeperMob.getComponent(Shopkeeper.class);
		if (shopkeeper.isEmpty()) {
			logger.log(Level.WARNING, "BUY on mob {0} which has no ShopkeeperComponent, but {1}", shopkeeperMob,
					shopkeeperMob.getComponentNames());
			return new CookedActionResult(BUY_NOT_A_SHOP, shopkeeperMob.getName());
		}

		Integer itemNo = (Integer) context.get(ParameterType.INDEX);
		int amount = (int) context.getOrDefault(ParameterType.AMOUNT, 1);
		if (itemNo == null) {
			return new CookedActionResult(BUY_NO_TARGET);
		}

		ShopItem shopItem = getShopItem(itemNo, actor, shopkeeperMob, shopkeeper.get());
		if (shopItem == null) {
			return new CookedActionResult(BUY_NO_SUCH_ITEM);
		}

		// The result counts as successful once the item is resolved, even if the shopkeeper sells
		// nothing; the transaction message tells the actor the outcome.
		CookedActionResult result = new CookedActionResult(true, "buy", String.valueOf(itemNo));

		TransactionResult transactionResult = shopkeeper.get().sellItemsToCustomer(shopItem, amount,
				(MobileEntity) actor);
		// Messages are attached to the result as callbacks rather than sent here.
		Echo echo = new Echo(transactionResult.getMessage());
		result.add((t, c) -> echo.sendSelf(t, c));

		Echo echoOthers = new Echo(BUY_OTHER, actor.getName(), shopkeeperMob.getName());
		result.add((t, c) -> echoOthers.sendOthers(t, c));

		// The shopkeeper thanks the buyer aloud only when at least one unit changed hands, with
		// the total cost turned into currency text by the RPG connector.
		if (transactionResult.getAmount() > 0) {
			Context sayContext = new Context();
			String totalCostAsString = MUD.getInstance().getRpgConnector().convertCurrencyToString(transactionResult.getTotalCost());
			String text = Localization.fillString(BUY_THANK_YOU, totalCostAsString);
			sayContext.put(ParameterType.TEXT, text);
			new Communicate(BUY_THANK_YOU).say(shopkeeperMob, sayContext);
		}

		return result;
	}

	/**
	 * Returns at most amount items that match the name and share the first match's template. For
	 * example, with three daggers of one template and another of a different template, asking for
	 * five gives the three. It returns an empty list when nothing matches, and it throws if the
	 * entity has no ContainerComponent.
	 */
	private static List<MUDEntity> getItemsFromInventory(String itemName, int amount, MUDEntity player) {
		ContainerComponent inventory = player.getComponent(ContainerComponent.class)
				.orElseThrow();
		List<MUDEntity> allFromInventory = inventory.getEntitiesMatching(itemName);
		MUDEntity first = allFromInventory.isEmpty() ? null : allFromInventory.getFirst();
		if (first==null)
			return new ArrayList<>();

		// Only take items of the same kind as the first match
		List<MUDEntity> list = allFromInventory.stream().filter(i -> i.getTemplate().equals(first.getTemplate())).toList();
		// The copy gives the caller a modifiable list instead of a sublist view of an unmodifiable
		// one.
		return new ArrayList<>( list.subList(0, Math.min(amount,list.size())));
	}

	/**
	 * Sells the actor's named items to the shopkeeper, one unless an AMOUNT is given.
	 */
	public static CookedActionResult sell(MUDEntity actor, Context context) {
		MobileEntity shopkeeperMob = (MobileEntity) context.get(ParameterType.MOBILE);
		Optional<Shopkeeper> shopkeeper = shopkeeperMob.getComponent(Shopkeeper.class);
		if (shopkeeper.isEmpty()) {
			logger.log(Level.WARNING, "BUY on mob {0} which has no ShopkeeperComponent, but {1}", shopkeeperMob,
					shopkeeperMob.getComponentNames());
			return new CookedActionResult(BUY_NOT_A_SHOP, shopkeeperMob.getName());
		}

		String itemName = (String) context.get(ParameterType.TARGET_NAME);
		int amount = (int) context.getOrDefault(ParameterType.AMOUNT, 1);

		List<MUDEntity> itemsFromInventory = getItemsFromInventory(itemName, amount, actor);
		if (itemsFromInventory.isEmpty()) {
			return new CookedActionResult(SELL_NO_SUCH_ITEM);
		}

		MUDEntity first = itemsFromInventory.getFirst();
		// A sale needs the full amount on hand; holding 2 while asking for 3 refuses with the item
		// name, 2 and 3 rather than selling part.
		if (itemsFromInventory.size() < amount) {
			return new CookedActionResult(SELL_WRONG_AMOUNT, first.getName(), itemsFromInventory.size(), amount);
		}

		// Marked successful even when the shopkeeper declines, because the outcome is reported
		// below.
		CookedActionResult result = new CookedActionResult(true, "sell", itemName);

		TransactionResult transactionResult = shopkeeper.get().buyProductsFromCustomer(itemsFromInventory,
				actor);
		// Messages are echoed only when the shopkeeper took every item; any shortfall instead has
		// the shopkeeper say the transaction message, and nothing is echoed.
		if (transactionResult.getAmount() == itemsFromInventory.size()) {
			Echo echo = new Echo(transactionResult.getMessage());
			result.add((t, c) -> echo.sendSelf(t, c));

			Echo echoOthers = new Echo(SELL_OTHER, actor.getName(), shopkeeperMob.getName());
			result.add((t, c) -> echoOthers.sendOthers(t, c));

		} else {
			Context sayContext = new Context();
			sayContext.put(ParameterType.TEXT, transactionResult.getMessage());
			new Communicate(transactionResult.getMessage()).say(shopkeeperMob, sayContext);
		}

		return result;
	}

	/**
	 * Asks the shopkeeper to appraise one matching inventory item; unlike sell it fetches a single
	 * item through InventoryUtil and moves nothing.
	 */
	public static CookedActionResult value(MUDEntity actor, Context context) {
		MobileEntity customer = (MobileEntity) actor;
		MobileEntity shopkeeperMob = (MobileEntity) context.get(ParameterType.MOBILE);
		Optional<Shopkeeper> shopkeeper = shopkeeperMob.getComponent(Shopkeeper.class);
		if (shopkeeper.isEmpty()) {
			logger.log(Level.WARNING, "BUY on mob {0} which has no ShopkeeperComponent, but {1}", shopkeeperMob,
					shopkeeperMob.getComponentNames());
			return new CookedActionResult(BUY_NOT_A_SHOP, shopkeeperMob.getName());
		}

		String itemName = (String) context.get(ParameterType.TARGET_NAME);

		MUDEntity itemFromInventory = InventoryUtil.getFromInventory(customer, itemName);
		if (itemFromInventory == null) {
			return new CookedActionResult(SELL_NO_SUCH_ITEM);
		}

		CookedActionResult result = new CookedActionResult(true, "value", itemName);

		TransactionResult transactionResult = shopkeeper.get().valueItem(itemFromInventory);
		// A zero appraisal still yields a successful result but carries no messages.
		if (transactionResult.getAmount()>0) {
			Echo echo = new Echo(transactionResult.getMessage());
			result.add((t, c) -> echo.sendSelf(t, c));

			Echo echoOthers = new Echo(VALUE_OTHER, actor.getName(), shopkeeperMob.getName());
			result.add((t, c) -> echoOthers.sendOthers(t, c));
		}

		return result;
	}

	/**
	 * Unlike the other actions, this one takes the Shopkeeper from the ANY parameter instead of
	 * looking it up on the mobile's components. Once the numbered item is resolved, it echoes a
	 * fixed notice and then the intro naming the shopkeeper and the item, only to the actor.
	 */
	public static CookedActionResult inspect(MUDEntity actor, Context context) {
		MobileEntity shopkeeperMob = (MobileEntity) context.get(ParameterType.MOBILE);
		Shopkeeper shopkeeper = (Shopkeeper) context.get(ParameterType.ANY);

		Integer itemNo = (Integer) context.get(ParameterType.INDEX);
		if (itemNo == null) {
			return new CookedActionResult(BUY_NO_TARGET);
		}

		ShopItem shopItem = getShopItem(itemNo, actor, shopkeeperMob, shopkeeper);
		if (shopItem == null) {
			return new CookedActionResult(BUY_NO_SUCH_ITEM);
		}

		CookedActionResult result = new CookedActionResult(true, "inspect", String.valueOf(itemNo));
		Echo echo = new Echo("Sorry inspection is not really available yet");
		result.add((t, c) -> echo.sendSelf(t, c));

		Echo echo2 = new Echo(INSPECT_INTRO, shopkeeperMob.getName(), shopItem.getName());
		result.add((t, c) -> echo2.sendSelf(t, c));

		return result;
	}

}
