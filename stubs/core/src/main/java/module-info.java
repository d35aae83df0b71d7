/** Stand-in for the MUD core. */
module renrifen.core {
	requires simple.persist;

	exports com.renrifen;
	exports com.renrifen.action.cooked;
	exports com.renrifen.action.raw;
	exports com.renrifen.behavior;
	exports com.renrifen.ecs;
	exports com.renrifen.game;
	exports com.renrifen.player;

	uses com.renrifen.RenriFenPlugin;
}
