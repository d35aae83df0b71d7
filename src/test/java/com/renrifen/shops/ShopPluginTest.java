/*
 * Builds a fresh MUD from the world file before each test and captures standard output. Each test
 * runs player commands and compares the exact lines both players receive, then checks the player's
 * potions and money.
 */
package com.renrifen.shops;

import static org.junit.jupiter.api.Assertions.*;

import com.renrifen.MUD;
import com.renrifen.ecs.ContainerComponent;

import java.io.*;

import org.junit.jupiter.api.*;

/** Ann has 100 coins and a boot; Bob stands by. */
class ShopPluginTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private MUD mud;

	@BeforeEach
	void start() throws Exception {
		mud = new MUD(new File("stubs/world.xml"));
		System.setOut(new PrintStream(out));
	}

	/** What the players receive; no raw key may show. */
	private String type(String line) {
		out.reset();
		mud.getCommandManager().execute(mud.getPlayer(), line);
		// Localization returns a key unchanged when it has no text for it, so any "command." in
		// the output means a missing text.
		assertFalse(out.toString().contains("command."));
		return out.toString();
	}

	private void assertHolds(int potions, int money) {
		assertEquals(potions, mud.getPlayer().getComponent(ContainerComponent.class).get().getEntitiesMatching("potion").size());
		assertEquals(money, mud.getRpgConnector().getMoney(mud.getPlayer()));
	}

	@Test
	void list() {
		assertEquals("Ann: 1. sword, 50 coins\nAnn: 2. potion, 10 coins\n", type("list"));
	}

	@Test
	void buy() {
		assertEquals("Ann: Grimble says 'Thank you! That makes 20 coins.'\nBob: Grimble says 'Thank you! That makes 20 coins.'\n"
				+ "Ann: You buy 2 potion for 20 coins.\nBob: Ann trades with Grimble.\n", type("buy 2 2"));
		assertHolds(2, 80);
		// With 80 coins at 10 each, asking for 20 buys min(20, 8) = 8, leaving 10 potions and 0
		// coins, so the next buy has a count of 0.
		type("buy 2 20");
		assertEquals("Ann: You cannot pay for potion.\nBob: Ann trades with Grimble.\n", type("buy 2"));
		assertHolds(10, 0);
		assertEquals("Ann: Which number?\nAnn: No such number.\n", type("buy x") + type("buy 99"));
	}

	@Test
	void sell() {
		type("buy 2 2");
		assertEquals("Ann: You have 2 potion, not 5.\n", type("sell potion 5"));
		// At half of 10 each, two potions bring 10 coins, taking the 80 left after buying back to
		// 90.
		assertEquals("Ann: You sell 2 potion for 10 coins.\nBob: Ann sells to Grimble.\n", type("sell potion 2"));
		assertEquals("Ann: Grimble says 'I do not trade in boot.'\nBob: Grimble says 'I do not trade in boot.'\n", type("sell boot"));
		assertHolds(0, 90);
	}

	@Test
	void value() {
		type("buy 1");
		assertEquals("Ann: The sword would fetch 25 coins.\nBob: Ann asks Grimble for a price.\n", type("value sword") + type("value boot"));
	}

	@Test
	void inspect() {
		assertEquals("Ann: Sorry inspection is not really available yet\nAnn: Grimble shows you the sword.\n", type("inspect 1"));
	}
}
