package com.renrifen;

import com.renrifen.ecs.*;
import com.renrifen.game.*;
import com.renrifen.game.MUDEntity.Template;
import com.renrifen.player.PlayerCharacter;

import java.io.File;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

/** Stand-in for the MUD core: one room; the player's commands come from standard input. */
public class MUD {

	private static MUD instance;
	private final CommandManager commandManager = new CommandManager();
	private final RpgConnector rpgConnector = new RpgConnector();
	private final PlayerCharacter player = new PlayerCharacter("Ann");

	public static class RpgConnector extends HashMap<MUDEntity, Integer> {

		public int getMoney(MUDEntity entity) {
			return getOrDefault(entity, 0);
		}

		public void addMoney(MUDEntity entity, int amount) {
			merge(entity, amount, Integer::sum);
		}

		public String convertCurrencyToString(int amount) {
			return amount + " coins";
		}
	}

	public MUD(File world) throws Exception {
		instance = this;
		ServiceLoader.load(RenriFenPlugin.class).forEach(plugin -> plugin.initialize(this));
		var mob = new MobileEntity(new Template("grocer"), "Grimble");
		var xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(world).getDocumentElement();
		mob.addComponent(xml.getTagName(), ComponentSupplier.create(xml));
		player.getComponent(ContainerComponent.class).get().add(new MUDEntity(new Template("boot"), "boot"));
		rpgConnector.addMoney(player, 100);
		var room = new MUDEntity(null, "market");
		room.addComponent("contents", new ContainerComponent());
		for (MUDEntity entity : List.of(player, new PlayerCharacter("Bob"), mob)) {
			room.getComponent(ContainerComponent.class).get().add(entity);
			entity.setLocation(room);
		}
	}

	public static MUD getInstance() {
		return instance;
	}

	public CommandManager getCommandManager() {
		return commandManager;
	}

	public RpgConnector getRpgConnector() {
		return rpgConnector;
	}

	public PlayerCharacter getPlayer() {
		return player;
	}

	public static void main(String[] args) throws Exception {
		MUD mud = new MUD(new File(args[0]));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			mud.commandManager.execute(mud.player, in.nextLine());
		}
	}
}
